package com.bh.at.uiutils;

import com.bh.at.iuiutils.IBusy;
import com.bh.at.iuiutils.IConfig;

public class CBusy extends CElement implements IBusy {
    public CBusy(IConfig config) {
        super(config);
    }

    /**
     * Initialize the busy indicator: wait for it to be displayed and then
     * wait for it to disappear.
     *
     * @param optTimeout optional timeout values in seconds
     * @return this busy
     */
    @Override
    public CBusy init(int... optTimeout) {
        // optTimeout needs at least one value; an empty call throws
        // ArrayIndexOutOfBoundsException. The first value goes to the element init, the second
        // bounds the wait for display, and the third bounds the wait for disappearance (defaulting
        // to the second). For example, (5,10) waits up to 10 for the indicator to appear and 10
        // for it to disappear. With a single value, the whole array goes to both waits.
        super.init(optTimeout[0]);
        if (optTimeout.length > 1) {
            waitForElementTobeDisplayed(optTimeout[1]);
            waitForElementToDisappear(optTimeout.length > 2 ? optTimeout[2] : optTimeout[1]);
        } else {
            waitForElementTobeDisplayed(optTimeout);
            waitForElementToDisappear(optTimeout);
        }
        return this;
    }
}
