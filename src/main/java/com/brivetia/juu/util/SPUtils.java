/*
 * Stores small values in one private SharedPreferences file reached through
 * MainApplication.instance, which must be set before the first call. A key reads back correctly
 * only with a default of the type it was written as, because put dispatches on the value's class
 * and get dispatches on the default's class.
 */
package com.brivetia.juu.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivetia.juu.MainApplication;

/**
 * SharedPreferences 存取。存值的类型由 value 决定，取值的类型由默认值决定，
 * 调用处按默认值的类型强转（String、int、boolean、long、float）。
 */
public class SPUtils {
    // 保存在手机里面的文件名
    public static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp() {
        return MainApplication.instance.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据，按 value 的类型选择写入方法；null 按字符串写入（即删除该键）
     */
    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = getSp().edit();
        if (object == null || object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type, such as a Double 1.5, is stored as its toString text "1.5" and must
            // later be read with a String default.
            editor.putString(key, object.toString());
        }
        // apply updates the in-memory values at once and writes the file in the background, so a
        // get right after the put already sees the new value.
        editor.apply();
    }

    /**
     * 读取数据，按默认值的类型选择读取方法
     */
    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = getSp();
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default, or a default of any other class, returns null without reading the file.
        return null;
    }
}
