/*
 * Wraps a Selenium Cookie, either built from a name and value or passed in, and get returns that
 * same instance.
 */
package com.bh.at.uiutils;

import com.bh.at.iuiutils.ICookie;

import org.openqa.selenium.Cookie;

public class CCookie implements ICookie {
    private final Cookie obj ;

    public CCookie(String key, String value){
        obj = new Cookie(key, value);
    }

    public CCookie(Cookie obj) {
        this.obj = obj ;
    }

    @Override public Cookie get() {
        return obj ;
    }
}
