/*
 * Drives a browser through its WebDriver: navigation, URL waits, screenshots, window size and
 * position, and switching between windows. The constructor records the window that has focus at
 * construction as the main window, and switchToNextWindow, switchToMainWindow and
 * switchToWindowByTitle all steer by that handle. quit runs the base quit and then ends the driver
 * session.
 */
package com.bh.at.uiutils;

import com.bh.at.iuiutils.IBrowser;
import com.bh.icommonbaseutils.IJSONO;

import java.io.File;
import java.util.Set;

import org.openqa.selenium.Dimension;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.Point;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Browser class
 */

public class CBrowserApp extends CBaseApp implements IBrowser {
    protected final WebDriver webDriver;
    /**
     * Captured once in the constructor and never updated afterwards.
     */
    protected final String mainWindow;

    CBrowserApp(IJSONO caps) {
        super(caps);
        this.webDriver = this.uiDriver.getWebDriver();
        mainWindow = webDriver.getWindowHandle();
    }

    public IBrowser reloadUI() {
        webDriver.navigate().refresh();
        return this;
    }

    public IBrowser navigateBack() {
        webDriver.navigate().back();
        return this;
    }

    public IBrowser navigateForward() {
        webDriver.navigate().forward();
        return this;
    }

    public boolean waitForUrlContains(final int secs, final String searchString) {
        // until returns true as soon as the URL contains the string; if that never happens within
        // secs seconds it throws TimeoutException rather than returning false.
        WebDriverWait wait = new WebDriverWait(webDriver, secs);
        return wait.until(ExpectedConditions.urlContains(searchString));
    }

    /**
     * quit app
     */
    @Override
    public void quit() {
        super.quit();
        // Ends the whole driver session after the base quit has run.
        webDriver.quit();
    }

    public void close() {
        // Closes only the window that has focus; the driver session stays open.
        webDriver.close();
    }

    public IBrowser launchPage(String pageUrl) {
        webDriver.get(pageUrl);
        return this;
    }

    public File getScreenShotAsFile() {
        return ((TakesScreenshot) webDriver).getScreenshotAs(OutputType.FILE);
    }

    public byte[] getScreenShotAsBytes() {
        return ((TakesScreenshot) webDriver).getScreenshotAs(OutputType.BYTES);
    }

    public String getTitle() {
        return webDriver.getTitle();
    }

    public String getWindowHandle() {
        return webDriver.getWindowHandle();
    }

    public Set<String> getWindowHandles() {
        return webDriver.getWindowHandles();
    }

    public int getWindowHeight() {
        return webDriver.manage().window().getSize().getHeight();
    }

    public int getWindowWidth() {
        return webDriver.manage().window().getSize().getWidth();
    }

    public IBrowser setWindowSize(int height, int width) {
        // Dimension takes width first, so the arguments are swapped: setWindowSize(768, 1024)
        // makes the window 1024 wide and 768 tall.
        webDriver.manage().window().setSize(new Dimension(width, height));
        return this;
    }

    public int getWindowPosX() {
        return webDriver.manage().window().getPosition().getX();
    }

    public int getWindowPosY() {
        return webDriver.manage().window().getPosition().getY();
    }

    public IBrowser setWindowPos(int x, int y) {
        webDriver.manage().window().setPosition(new Point(x, y));
        return this;
    }

    public IBrowser switchToWindow(String window) {
        webDriver.switchTo().window(window);
        return this;
    }

    public IBrowser maximize() {
        webDriver.manage().window().maximize();
        return this;
    }

    public IBrowser fullScreen() {
        webDriver.manage().window().fullscreen();
        return this;
    }

    public IBrowser switchToNextWindow() {
        Set<String> windowHandles = getWindowHandles();
        // Switches to the first non-main handle in the set's iteration order; with three or more
        // windows the order decides which one gets focus, and with only the main window open focus
        // does not move.
        for (String nextWindow : windowHandles) {
            if (!mainWindow.equals(nextWindow)) {
                webDriver.switchTo().window(nextWindow);
                break;
            }
        }

        return this;
    }

    public IBrowser switchToMainWindow() {
        webDriver.switchTo().window(mainWindow);
        return this;
    }

    public IBrowser switchToWindowByTitle(String title) {
        Set<String> windowHandles = getWindowHandles();
        boolean windowSwitched = false;
        // Every candidate is switched to so that its title can be read, and on a miss focus is
        // left on the last one checked. The main window's title is never compared.
        for (String nextWindow : windowHandles) {
            if (!mainWindow.equals(nextWindow)) {
                if (webDriver.switchTo().window(nextWindow).getTitle().equals(title)) {
                    windowSwitched = true;
                    break;
                }
            }
        }

        // On a miss, focus is returned to the main window, so the caller always ends on either the
        // matching window or the main window.
        if (!windowSwitched) webDriver.switchTo().window(mainWindow);

        return this;
    }
}
