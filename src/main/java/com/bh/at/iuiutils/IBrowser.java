/*
 * The browser behind a page, covering navigation, screenshots, window size and position, and
 * moving among window handles. Most calls return the browser, so they chain; waitForUrlContains
 * reports as a boolean whether the URL came to contain the text.
 */
package com.bh.at.iuiutils;

import java.io.File;
import java.util.Set;

/**
 * The browser of a page, and its windows.
 */
public interface IBrowser extends IBaseApp {
    IBrowser reloadUI();
    IBrowser navigateBack();
    IBrowser navigateForward();
    boolean waitForUrlContains(int secs, String searchString);
    void close();
    IBrowser launchPage(String pageUrl);
    File getScreenShotAsFile();
    byte[] getScreenShotAsBytes();
    String getTitle();
    String getWindowHandle();
    Set<String> getWindowHandles();
    int getWindowHeight();
    int getWindowWidth();
    /**
     * Height comes before width, so (600, 800) means 600 high and 800 wide.
     */
    IBrowser setWindowSize(int height, int width);
    int getWindowPosX();
    int getWindowPosY();
    IBrowser setWindowPos(int x, int y);
    IBrowser switchToWindow(String window);
    IBrowser maximize();
    IBrowser fullScreen();
    IBrowser switchToNextWindow();
    IBrowser switchToMainWindow();
    IBrowser switchToWindowByTitle(String title);
}
