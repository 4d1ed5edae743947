package com.bh.at.iuiutilsInternal;

import com.bh.at.iuiutils.IBaseApp;

/**
 * Interface Mobile App
 */

public interface IMobileApp extends IBaseApp {
}
