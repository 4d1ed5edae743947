/*
 * Frame wrapper that records the chain of frames from the top document down to itself, so it can
 * be made the driver's current browsing context from any starting point.
 */
package com.bh.at.uiutils;

import com.bh.at.iuiutils.IConfig;
import com.bh.at.iuiutils.IFrame;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CFrame extends CElement implements IFrame {
    private final static Logger LOG = LoggerFactory.getLogger(CFrame.class);
    /**
     * Ordered outermost first: a frame inside frame A, which sits inside frame B, holds [B, A,
     * this].
     */
    protected final List<CFrame> path2Self = new ArrayList<>();

    private CFrame()                  {}
    public CFrame(IConfig config)   {
        super(config) ;
        // Copies the enclosing frame's path, so that frame must be a CFrame that was constructed
        // earlier.
        if(null != owningFrame) path2Self.addAll(((CFrame)(owningFrame)).path2Self) ;
        path2Self.add(this) ;
    }

    public CFrame collectData()       { return this; } // Nothing more to do for Frame

    //------------------------------------------------------------------------------------------------------------------

    @Override
    public CFrame setAsCurrent(IFrame currentFrame) {
        // Starting from the top document makes the switch independent of whichever frame is
        // current; the loop then descends through each frame in order.
        uiWebDriver.switchTo().defaultContent() ;
        for (CFrame each : path2Self) each.switchToSelf();
        return this ;
    }

    //------------------------------------------------------------------------------------------------------------------

}
