package com.bh.at.ui.uidriverfactory;

import com.bh.at.ui.iuidriver.IUiDriver;
import com.bh.icommonbaseutils.IJSONO;

import java.net.MalformedURLException;
import java.net.URL;

import io.appium.java_client.AppiumDriver;
import io.appium.java_client.android.AndroidDriver;
import io.appium.java_client.ios.IOSDriver;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.remote.DesiredCapabilities;

/**
 * Starts the driver that the capabilities ask for. A "platformName" of Android or iOS gives an
 * Appium driver on the server named by "cyborg:Url"; anything else a local ChromeDriver
 * (chromedriver from the PATH). The capabilities are passed on whole, "goog:chromeOptions"
 * included.
 */
public class UiDriverFactory {
    private static final String SERVER_URL = "cyborg:Url";

    public IUiDriver getUiDriver(IJSONO caps) {
        DesiredCapabilities capabilities = new DesiredCapabilities(caps.toMap());
        String platform = String.valueOf(caps.get("platformName"));
        try {
            if ("Android".equalsIgnoreCase(platform)) {
                return new CUiDriver(new AndroidDriver<>(new URL((String) caps.get(SERVER_URL)), capabilities));
            }
            if ("iOS".equalsIgnoreCase(platform)) {
                return new CUiDriver(new IOSDriver<>(new URL((String) caps.get(SERVER_URL)), capabilities));
            }
        } catch (MalformedURLException ex) {
            throw new IllegalArgumentException("Bad " + SERVER_URL + ": " + caps.get(SERVER_URL), ex);
        }
        return new CUiDriver(new ChromeDriver(capabilities));
    }

    private static class CUiDriver implements IUiDriver {
        private final WebDriver driver;

        CUiDriver(WebDriver driver) { this.driver = driver; }

        @Override public WebDriver getWebDriver()           { return driver; }
        @Override public AppiumDriver<?> getAppiumDriver()  { return isMobile() ? (AppiumDriver<?>) driver : null; }
        @Override public boolean isMobile()                 { return driver instanceof AppiumDriver; }
        @Override public boolean isBrowser()                { return !isMobile(); }
    }
}
