/*
 * Image element wrapper whose data collection is the base element's, returned typed as CImg for
 * chaining.
 */
package com.bh.at.uiutils;

import com.bh.at.iuiutils.IConfig;
import com.bh.at.iuiutils.IImg;

public class CImg  extends CElement implements IImg {

    private CImg() {}

    public CImg(IConfig config) {super(config);}

    //------------------------------------------------------------------------------------------------------------------

    @Override public CImg collectData() {
        super.collectData();
        return this;
    }
}
