/*
 * Rect element wrapper that adds nothing to the base element and keeps the base collectData.
 */
package com.bh.at.uiutils;

import com.bh.at.iuiutils.IConfig;
import com.bh.at.iuiutils.IRect;

public class CRect extends CElement implements IRect {

    private CRect() {}
    public CRect(IConfig config) {super(config);}

    //------------------------------------------------------------------------------------------------------------------
}
