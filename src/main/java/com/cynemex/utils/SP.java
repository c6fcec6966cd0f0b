package com.cynemex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * SharedPreferences of the app (file "cynemex_sp"). Objects and lists are kept as fastjson text.
 */
public class SP {

    public static final String NAME = "cynemex_sp";

    private final SharedPreferences mPreferences;

    public SP(Context context) {
        mPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * false when nothing is stored.
     */
    public boolean getBoolean(String key) {
        return mPreferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    /**
     * Stored as JSON; a null object removes the key.
     */
    public void putObject(String key, Object object) {
        putString(key, object == null ? null : JSON.toJSONString(object));
    }

    /**
     * null when nothing (or no valid JSON) is stored.
     */
    public <T> T getObject(String key, Class<T> clazz) {
        String json = getString(key, null);
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return JSON.parseObject(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void putList(String key, List<?> list) {
        putString(key, list == null ? null : JSON.toJSONString(list));
    }

    /**
     * null when nothing (or no valid JSON) is stored.
     */
    public <T> List<T> getList(String key, Class<T> clazz) {
        String json = getString(key, null);
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return JSON.parseArray(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
