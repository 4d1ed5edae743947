package com.bh.at.uiutils;

import com.bh.at.iuiutils.IAnchor;
import com.bh.at.iuiutils.IConfig;

/**
 * Class representing an HTML <a> tag in the application
 */

public class CAnchor extends CElement implements IAnchor {

    /**
     * The no-argument constructor is private, so every anchor is built from a config.
     */
    private CAnchor() {}
    public CAnchor(IConfig config) {super(config);}

    /**
     * get data associated with the <a> tag
     *
     * @return this anchor
     */
    @Override
    public CAnchor collectData() {
        super.collectData();
        return this;
    }

}
