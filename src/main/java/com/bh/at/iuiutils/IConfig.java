package com.bh.at.iuiutils;

import com.bh.icommonbaseutils.IJSONO;

/**
 * A JSON element config tied to its page, and to a parent element or a frame.
 */
public interface IConfig {
    String[] getLocator();
    IConfig setConfigEx(IJSONO jsonObj);

    interface IConfigCreator {
        IConfig createConfig(IJSONO elementConfig, IBasePage owningPage);
        IConfig createConfig(IJSONO elementConfig, IElement parent);
        IConfig createConfig(IJSONO elementConfig, IElement parent, IFrame frame);
    }
}
