package com.bh.at.ui.iuidriver;

import io.appium.java_client.AppiumDriver;

import org.openqa.selenium.WebDriver;

/**
 * One driver session: a browser's WebDriver, or an app's AppiumDriver (which is a WebDriver too).
 */
public interface IUiDriver {
    WebDriver getWebDriver();
    AppiumDriver<?> getAppiumDriver();
    boolean isMobile();
    boolean isBrowser();
}
