/*
 * Button wrapper exposed through IButton; its data collection is the base element's, returned
 * typed as CInpButton.
 */
package com.bh.at.uiutils;

import com.bh.at.iuiutils.IButton;
import com.bh.at.iuiutils.IConfig;

public class CInpButton extends CElement implements IButton {

    public CInpButton(IConfig config) {super(config);}

    //------------------------------------------------------------------------------------------------------------------

    @Override public CInpButton collectData() {
        super.collectData();
        return this;
    }
}
