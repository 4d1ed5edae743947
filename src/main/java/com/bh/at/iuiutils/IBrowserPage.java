/*
 * Browser page actions: cookies, screenshots to a file, opening local files, pointer and key
 * input, and pauses, each returning the page for chaining.
 */
package com.bh.at.iuiutils;

public interface IBrowserPage extends IBasePage {
    IBrowserPage deleteAllCookies();
    IBrowserPage deleteCookie(ICookie cookie);
    IBrowserPage deleteCookie(String key);
    IBrowserPage takeScreenShot(String fileWithPath);
    IBrowserPage launchFile(String... filename);
    IBrowserPage contextClick();
    IBrowserPage moveByOffset(int xOffSet, int yOffSet);
    IBrowserPage sendKeys(CharSequence keysToSend);
    IBrowserPage pause(int waitTimeMsec);
}
