/*
 * Base for the concrete element wrappers. init resolves the element through the driver-element
 * layer, optionally waits for a refresh, records whether the element exists, and only then builds
 * and initializes child components. createComponents and initComponents are empty hooks that
 * subclasses override. The no-argument constructor throws, so every usable instance must be built
 * from a config.
 */
package com.bh.at.uiutils;

import com.bh.at.iuiutils.IConfig;
import com.bh.at.iuiutils.IElement;

public abstract class CElement extends CUiDriverElement implements IElement {
    protected boolean hasElements = false ;

    public CElement()                   { throw new UnsupportedOperationException("Not implemented"); }
    public CElement(IConfig config)     { super(config) ; }

    //------------------------------------------------------------------------------------------------------------------

    public CElement init(int ... optTimeout)                { init(false, optTimeout); return this ; }
    public boolean hasElements()                            { return hasElements ; }
    public boolean hasComponents()                          { return false ; }
    @Override public CElement initComponents(int ... optTimeout) { return this ; }

    //------------------------------------------------------------------------------------------------------------------

    public CElement init(boolean waitToRefresh, int ... optTimeout) {
        super.init(optTimeout) ;
        if( waitToRefresh ) {
            waitForRefreshEx(optTimeout) ;
        }
        // Components are created only when the element is present, so a missing element leaves the
        // children unbuilt and hasElements false.
        hasElements = elementExists() ;
        if (hasElements) {
            createComponents() ;
            initComponents(optTimeout);
        }
        return this ;
    }

    //------------------------------------------------------------------------------------------------------------------

    protected CElement createComponents() {
        return this ;
    }
}
