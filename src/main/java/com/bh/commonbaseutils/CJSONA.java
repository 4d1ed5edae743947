package com.bh.commonbaseutils;

import com.bh.icommonbaseutils.IJSONA;

import org.json.JSONArray;

/**
 * IJSONA backed by org.json, built from JSON text.
 */
public class CJSONA implements IJSONA {
    private final JSONArray arr;

    public CJSONA(String json) { this(new JSONArray(json)); }
    CJSONA(JSONArray arr)      { this.arr = arr; }

    @Override public Object get(int index) { return CJSONO.wrap(arr.opt(index)); }
}
