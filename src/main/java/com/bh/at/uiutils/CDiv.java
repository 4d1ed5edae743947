/*
 * Div element wrapper that adds nothing to the base element's data collection and returns itself
 * typed as CDiv for chaining.
 */
package com.bh.at.uiutils;

import com.bh.at.iuiutils.IConfig;
import com.bh.at.iuiutils.IDiv;

public class CDiv extends CElement implements IDiv {

    private CDiv() {}

    public CDiv(final IConfig config) {super(config);}

    //------------------------------------------------------------------------------------------------------------------

    @Override public CDiv collectData() {
        super.collectData();
        return this;
    }
}
