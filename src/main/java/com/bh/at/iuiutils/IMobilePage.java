/*
 * A mobile page that can go back and start an activity.
 */
package com.bh.at.iuiutils;

public interface IMobilePage extends IBasePage {
    IMobilePage navigateBack();
    void startActivity(String pkg, String activity);
}
