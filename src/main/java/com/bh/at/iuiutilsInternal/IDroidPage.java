package com.bh.at.iuiutilsInternal;

import com.bh.at.iuiutils.IMobilePage;

/**
 * Interface Android App
 */

public interface IDroidPage extends IMobilePage {
}
