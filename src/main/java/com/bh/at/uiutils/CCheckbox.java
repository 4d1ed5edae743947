/*
 * Checkbox wrapper whose checked state is read from the element's selected state and changed only
 * by clicking it.
 */
package com.bh.at.uiutils;

import com.bh.at.iuiutils.ICheckbox;
import com.bh.at.iuiutils.IConfig;

public class CCheckbox extends CElement implements ICheckbox {

    private CCheckbox() {}

    public CCheckbox(IConfig config) {super(config);}

    //------------------------------------------------------------------------------------------------------------------

    public boolean isChecked() { return isSelected(); }

    /**
     * Clicks once, re-reads the state, and clicks a second time only if the box is still
     * unchecked; uncheck mirrors this for the opposite state.
     */
    public ICheckbox check() {
        click();
        if(!isChecked()) click() ;
        return this;
    }

    public ICheckbox uncheck() {
        click();
        if(isChecked()) click() ;
        return this;
    }

}
