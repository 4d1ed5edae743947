/*
 * A page launched at a URL, initialised, read, then quit; calls chain.
 */
package com.bh.at.iuiutils;

public interface IBasePage {
    IBasePage launch(String url);
    IBasePage init(int... optTimeout);
    IBasePage initComponents(int... optTimeout);
    IBasePage collectData();
    void quit();
}
