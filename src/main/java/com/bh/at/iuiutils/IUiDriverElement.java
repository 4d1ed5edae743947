package com.bh.at.iuiutils;

/**
 * One element on a page, located through its config.
 */
public interface IUiDriverElement {
    IUiDriverElement collectData();
    String getAttribute(String name);
    String getStyle(String name);
    void click();
    boolean isSelected();
    Struct.Rectangle getRect();
    void clickAt(int x, int y);
    Object jsExecuteMethod(String method);
}
