package com.brivetia.juu.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson 的 json 与对象互转
 */
public class GsonUtil {
    private static Gson gson = new Gson();

    /**
     * json 转对象
     */
    public static <T> T getBeanFromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * json 转列表，类型由 TypeToken 给出，例如 new TypeToken&lt;List&lt;DictAddress&gt;&gt;(){}
     */
    public static <T> List<T> getListFromJson(String json, TypeToken<List<T>> typeToken) {
        return gson.fromJson(json, typeToken.getType());
    }

    /**
     * 对象转 json
     */
    public static String setBeanToJson(Object object) {
        return gson.toJson(object);
    }
}
