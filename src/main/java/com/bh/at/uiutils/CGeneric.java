/*
 * Wrapper for an element with no specialised behaviour; it collects only the base element data and
 * returns itself typed as CGeneric.
 */
package com.bh.at.uiutils;

import com.bh.at.iuiutils.IConfig;
import com.bh.at.iuiutils.IGeneric;

public class CGeneric extends CElement implements IGeneric {

    private CGeneric() {}

    public CGeneric(IConfig cfg) {super(cfg);}

    //------------------------------------------------------------------------------------------------------------------

    @Override public CGeneric collectData() {
        super.collectData();
        return this;
    }
}
