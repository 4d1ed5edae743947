package com.bh.at.iuiutilsInternal;

import com.bh.at.iuiutils.IMobilePage;

/**
 * Interface IOS App
 */

public interface IIOSPage extends IMobilePage {
}
