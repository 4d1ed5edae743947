/*
 * Mobile application handle built from capabilities. The base app creates the UI driver, and this
 * class keeps that driver's Appium driver so quit can end the session directly.
 */
package com.bh.at.uiutils;

import com.bh.at.iuiutilsInternal.IMobileApp;
import com.bh.icommonbaseutils.IJSONO;

import io.appium.java_client.AppiumDriver;

public class CMobileApp extends CBaseApp implements IMobileApp {
    protected final AppiumDriver<?> appiumDriver;

    //------------------------------------------------------------------------------------------------------------------

    CMobileApp(IJSONO caps) {
        super(caps);
        appiumDriver = uiDriver.getAppiumDriver() ;
    }

    @Override
    public void quit() {
        appiumDriver.quit();
    }
}
