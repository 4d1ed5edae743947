/*
 * Defines an unchecked WebDriverException subtype that carries only a message.
 */
package com.bh.at.uiutils.ngwebdriver;

import org.openqa.selenium.WebDriverException;

public class VariableNotInScopeException extends WebDriverException
{
    public VariableNotInScopeException(String msg)
    {
        super(msg);
    }
}
