package com.bh.at.uiutils;

import com.bh.at.iuiutils.IUtils;

import java.util.logging.Level;

import org.openqa.selenium.logging.LogEntry;

/**
 * Helpers shared by the pages.
 */
public class Utils implements IUtils {
    private Utils() {}

    /**
     * A browser log entry: its level, time and message.
     */
    public static class CyLogEntry implements IUtils.ILogEntry {
        private final LogEntry entry;

        public CyLogEntry(LogEntry entry) { this.entry = entry; }

        @Override public Level getLevel()      { return entry.getLevel(); }
        @Override public long getTimestamp()   { return entry.getTimestamp(); }
        @Override public String getMessage()   { return entry.getMessage(); }
    }
}
