package com.bh.icommonbaseutils;

import java.util.Map;

/**
 * A JSON object. get takes a member name, or a JSON pointer when the key starts with '/'. Nested
 * objects and arrays come back as IJSONO and IJSONA; a missing value comes back as null.
 */
public interface IJSONO {
    Object get(String key);
    Map<String, Object> toMap();
}
