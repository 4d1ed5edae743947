/*
 * Paragraph element wrapper with no behaviour beyond the base element.
 */
package com.bh.at.uiutils;

import com.bh.at.iuiutils.IConfig;
import com.bh.at.iuiutils.IPara;

public class CPara  extends CElement implements IPara {

    private CPara() {}
    public CPara(IConfig config) {super(config);}
}
