/*
 * Path element wrapper that also captures the element's fill and stroke styles on each collectData
 * call.
 */
package com.bh.at.uiutils;

import com.bh.at.iuiutils.IConfig;
import com.bh.at.iuiutils.IPath;

public class CPath extends CElement implements IPath {

    private String fill ;
    private String stroke ;

    private CPath() {}
    public CPath(IConfig config) {super(config);}

    //------------------------------------------------------------------------------------------------------------------

    @Override public CPath collectData() {
        super.collectData();
        // These are read after the base collection; getFill and getStroke return null until
        // collectData has run.
        fill = getStyle("fill");
        stroke = getStyle("stroke");
        return this;
    }

    public String getFill() {
        return fill;
    }

    public String getStroke() {
        return stroke;
    }
}
