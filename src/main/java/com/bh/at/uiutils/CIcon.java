/*
 * Icon element wrapper whose data collection is the base element's, returned typed as CIcon for
 * chaining.
 */
package com.bh.at.uiutils;

import com.bh.at.iuiutils.IConfig;
import com.bh.at.iuiutils.IIcon;

public class CIcon extends CElement implements IIcon {

    private CIcon() {}

    public CIcon(IConfig config) {super(config);}

    //------------------------------------------------------------------------------------------------------------------

    @Override public CIcon collectData() {
        super.collectData();
        return this;
    }
}
