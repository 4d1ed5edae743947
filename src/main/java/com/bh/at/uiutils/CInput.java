/*
 * Input element wrapper whose data collection is the base element's, returned typed as CInput for
 * chaining.
 */
package com.bh.at.uiutils;

import com.bh.at.iuiutils.IConfig;
import com.bh.at.iuiutils.IInput;

public class CInput extends CElement implements IInput {

    private CInput() {}
    public CInput(IConfig config) {super(config);}

    //------------------------------------------------------------------------------------------------------------------

    @Override public CInput collectData() {
        super.collectData();
        return this;
    }
}
