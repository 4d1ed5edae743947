/*
 * Adapts org.json to IJSONO: get reads with opt, or with optQuery for a '/' pointer, and both give
 * null rather than throwing when nothing is there. The value then passes through wrap.
 */
package com.bh.commonbaseutils;

import com.bh.icommonbaseutils.IJSONO;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * IJSONO backed by org.json, built from JSON text.
 */
public class CJSONO implements IJSONO {
    private final JSONObject obj;

    public CJSONO(String json) { this(new JSONObject(json)); }
    CJSONO(JSONObject obj)     { this.obj = obj; }

    @Override public Object get(String key) {
        return wrap(key.startsWith("/") ? obj.optQuery(key) : obj.opt(key));
    }

    @Override public Map<String, Object> toMap() { return obj.toMap(); }

    static Object wrap(Object value) {
        if (value instanceof JSONObject) return new CJSONO((JSONObject) value);
        if (value instanceof JSONArray) return new CJSONA((JSONArray) value);
        // JSONObject.NULL marks an explicit JSON null; turning it into Java null makes it read the
        // same as a missing key.
        return JSONObject.NULL.equals(value) ? null : value;
    }
}
