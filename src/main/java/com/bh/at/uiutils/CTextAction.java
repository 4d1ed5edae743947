/*
 * Text-specific action type with no behaviour beyond CAction, constructible only within this
 * package.
 */
package com.bh.at.uiutils;

import com.bh.at.iuiutils.ITextAction;

public class CTextAction extends CAction implements ITextAction {
    CTextAction() {
    }
}
