/*
 * Holds loosely typed values under string keys in insertion order, filled through a chainable set
 * and read back through lenient typed getters.
 */
package com.syretra.yuanqijob.adapter.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 接口数据记录：键值对
 */
public class Record {

    private final Map<String, Object> data = new LinkedHashMap<>();

    public Record set(String key, Object value) {
        data.put(key, value);
        return this;
    }

    public String getStr(String key) {
        Object value = data.get(key);
        return value == null ? null : value.toString();
    }

    public Integer getInt(String key) {
        Object value = data.get(key);
        // Numbers are truncated, so 3.9 gives 3; anything else is trimmed and parsed, so " 12 "
        // gives 12 and "abc" gives null.
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? null : Integer.valueOf(value.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Map<String, Object> getData() {
        return data;
    }
}
