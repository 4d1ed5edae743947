package com.bh.at.iuiutils;

import java.util.logging.Level;

public interface IUtils {
    /** One entry of a browser log. */
    interface ILogEntry {
        Level getLevel();
        long getTimestamp();
        String getMessage();
    }
}
