/*
 * Empty implementation of IBHExpCondition, with no state or behaviour.
 */
package com.bh.at.uiutils;

import com.bh.at.iuiutils.IBHExpCondition;

public class CBHExpCondition implements IBHExpCondition {}
