/*
 * An app session that exposes its driver and can be quit.
 */
package com.bh.at.iuiutils;

import com.bh.at.ui.iuidriver.IUiDriver;

public interface IBaseApp {
    void quit();
    IUiDriver getUiDriver();
}
