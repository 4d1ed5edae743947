/*
 * Base for mobile app pages. Each page reuses the app already registered for the current runtime,
 * or creates and registers one from the capabilities, and drives it through that app's Appium
 * driver. Navigation turns a package/activity string into an Android activity launch and sends
 * Back presses. quit ends both the page and the app, and the app only once.
 */
package com.bh.at.uiutils;

import com.bh.at.iuiutils.IMobilePage;
import com.bh.at.iuiutilsInternal.IMobileApp;
import com.bh.constutil.Const;
import com.bh.icommonbaseutils.IJSONO;

import io.appium.java_client.AppiumDriver;
import io.appium.java_client.android.Activity;
import io.appium.java_client.android.AndroidDriver;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CMobilePage extends CBasePage implements IMobilePage {
    private static final Logger LOG = LoggerFactory.getLogger(CMobilePage.class);

    private final AppiumDriver<?> appiumDriver;
    private IMobileApp app;

    //------------------------------------------------------------------------------------------------------------------

    public CMobilePage(final IJSONO capabilities) {
        super(capabilities);

        // Reusing the registered app means pages created in the same runtime share one driver; a
        // new CMobileApp is created only when none is registered.
        IMobileApp app= (IMobileApp) getAppFromRuntime();
        if(null == app) putAppForRuntime(app = new CMobileApp(capabilities)) ;

        this.app = app ;
        this.uiDriver = this.app.getUiDriver() ;
        this.appiumDriver = uiDriver.getAppiumDriver();
        currentContext = Const.EnMobileUiContext.NONE ;
    }

    //------------------------------------------------------------------------------------------------------------------

    @Override public CMobilePage launch(String url) {
        // The url must contain a slash: "pkg/Activity" splits into pkg and Activity, and a url
        // without a slash throws ArrayIndexOutOfBoundsException at the second index.
        String[] pkgActivity = url.split("/") ;
        startActivity(pkgActivity[0],pkgActivity[1]);
        return this;
    }

    @Override public CMobilePage navigateBack() {
        appiumDriver.navigate().back();
        return this;
    }

    @Override public void quit() {
        super.quit();
        // Clearing app makes a repeated quit skip app.quit.
        if(null != app) {
            app.quit();
            app = null ;
        }
    }

    public void startActivity(String pkg, String activity) {
        // Only Android drivers can start activities; on other platforms this logs an error and
        // does nothing.
        if(appiumDriver instanceof AndroidDriver) {
            ((AndroidDriver<?>) appiumDriver).startActivity(new Activity (pkg, activity));
        } else {
            LOG.error("Not Implemented");
        }
    }

    //------------------------------------------------------------------------------------------------------------------

}
