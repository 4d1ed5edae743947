/*
 * Creates a UI driver from capabilities through the driver factory and records it as the calling
 * thread's driver. Each call builds a new driver and replaces whatever this thread held before,
 * leaving other threads' entries untouched.
 */
package com.bh.at.uiutils;

import com.bh.at.iuiutilsInternal.IUiDriverInstance;
import com.bh.at.ui.iuidriver.IUiDriver;
import com.bh.at.ui.uidriverfactory.UiDriverFactory;
import com.bh.icommonbaseutils.IJSONO;

class CUiDriverInstance implements IUiDriverInstance {
    private CUiDriverInstance() {}
    static private final ThreadLocal<IUiDriver> threadDriver = new ThreadLocal<>();

    //------------------------------------------------------------------------------------------------------------------

    public static IUiDriver getDriver(IJSONO caps) {
        threadDriver.remove();
        final IUiDriver driver = new UiDriverFactory().getUiDriver(caps) ;
        threadDriver.set(driver);
        return driver ;
    }
}
