package com.bh.at.uiutils;

import com.bh.at.iuiutils.IButton;
import com.bh.at.iuiutils.IConfig;

/**
 * Class representing an HTML <button> tag in the application
 */

public class CButton extends CElement implements IButton {

    /**
     * Private no-argument constructor: buttons are built only from a config. collectData returns
     * the CButton type so calls can be chained.
     */
    private CButton() {}
    public CButton(IConfig config) {super(config);}

    /**
     * get data associated with the <button> tag
     *
     * @return this button
     */
    @Override
    public CButton collectData() {
        super.collectData();
        return this;
    }

}
