package com.bh.at.uiutils;

import com.bh.at.iuiutils.IAnchorAction;

/**
 * class to represent collection of actions to be performed in relation
 * to <a> tag
 */

public class CAnchorAction extends CAction implements IAnchorAction {
    /**
     * Package-private constructor: only classes in this package create instances directly.
     */
    CAnchorAction() {}
}
