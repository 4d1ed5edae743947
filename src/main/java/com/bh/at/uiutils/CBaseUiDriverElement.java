/*
 * Base for UI elements that copies its owning page's driver, the WebDriver and Appium views of it,
 * and its mobile and browser flags once, from the config, at construction. The located WebElement
 * starts unset.
 */
package com.bh.at.uiutils;

import com.bh.at.iuiutils.IConfig;
import com.bh.at.iuiutils.IUiDriverElement;
import com.bh.at.ui.iuidriver.IUiDriver;

import io.appium.java_client.AppiumDriver;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

abstract class CBaseUiDriverElement implements IUiDriverElement {
    protected final CBasePage owningPage;
    protected final WebDriver uiWebDriver;
    protected final AppiumDriver uiAppiumDriver;
    protected final IUiDriver uiDriver;
    protected final boolean isMobile;
    protected final boolean isBrowser;

    protected WebElement wElement = null;

    /**
     * Always throws, so subclasses must call the config constructor.
     */
    public CBaseUiDriverElement() {
        throw new UnsupportedOperationException("Not implemented");
    }

    public CBaseUiDriverElement(IConfig config) {
        // The config must be a CConfig whose owning page is a CBasePage with its driver already
        // set; otherwise the cast fails or the next lines throw NullPointerException.
        owningPage = (CBasePage) ((CConfig)config).owningPage;
        uiDriver = owningPage.getUiDriver();
        uiWebDriver = uiDriver.getWebDriver();
        uiAppiumDriver = uiDriver.getAppiumDriver();
        isMobile = uiDriver.isMobile();
        isBrowser = uiDriver.isBrowser();
    }

}
