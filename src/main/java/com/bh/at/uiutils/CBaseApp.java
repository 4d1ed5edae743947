/*
 * Base for apps that hold the UI driver obtained from capabilities at construction; quit does
 * nothing here and is extended by subclasses.
 */
package com.bh.at.uiutils;

import com.bh.at.iuiutils.IBaseApp;
import com.bh.at.ui.iuidriver.IUiDriver;
import com.bh.icommonbaseutils.IJSONO;

/**
 * Base class for any web app
 */

public abstract class CBaseApp implements IBaseApp {
    protected final IUiDriver uiDriver;

    CBaseApp(IJSONO caps) {
        uiDriver = CUiDriverInstance.getDriver(caps);
    }

    @Override
    public void quit() {}

    @Override
    public IUiDriver getUiDriver() { return uiDriver; }
}
