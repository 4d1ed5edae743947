package com.bh.at.uiutils;

import com.bh.at.iuiutilsInternal.IUiDriverInstance;
import com.bh.at.ui.iuidriver.IUiDriver;
import com.bh.at.ui.uidriverfactory.UiDriverFactory;
import com.bh.icommonbaseutils.IJSONO;

class CUiDriverInstance implements IUiDriverInstance {
    private CUiDriverInstance() {}
    static private final ThreadLocal<IUiDriver> threadWB = new ThreadLocal<>();

    //------------------------------------------------------------------------------------------------------------------

    public static IUiDriver getDriver(IJSONO caps) {
        threadWB.remove();
        final IUiDriver driver = new UiDriverFactory().getUiDriver(caps) ;
        threadWB.set(driver);
        return driver ;
    }
}
