/*
 * Wraps a Selenium Cookie; get may be null for a missing one.
 */
package com.bh.at.iuiutils;

import org.openqa.selenium.Cookie;

public interface ICookie {
    Cookie get();
}
