package com.bh.at.uiutils;

import com.bh.at.iuiutils.IButtonAction;

/**
 * class representing a collection of actions to be performed in relation
 * to <button> tag
 */

public class CButtonAction extends CAction implements IButtonAction {
    /**
     * Package-private constructor: only classes in this package create instances directly.
     */
    CButtonAction() {}
}
