package com.bh.icommonbaseutils;

/**
 * A JSON array. Nested objects and arrays come back as IJSONO and IJSONA.
 */
public interface IJSONA {
    Object get(int index);
}
