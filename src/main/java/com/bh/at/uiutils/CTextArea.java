/*
 * Text area wrapper whose data collection is the base element's, returned typed as CTextArea for
 * chaining.
 */
package com.bh.at.uiutils;

import com.bh.at.iuiutils.IConfig;
import com.bh.at.iuiutils.ITextArea;

public class CTextArea extends CElement implements ITextArea {

    private CTextArea() {}

    public CTextArea(IConfig config) {super(config);}

    //------------------------------------------------------------------------------------------------------------------

    @Override public CTextArea collectData() {
        super.collectData();
        return this;
    }

}
