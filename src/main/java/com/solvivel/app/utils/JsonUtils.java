/*
 * Converts to and from JSON with one shared Gson; jsonToObject accepts a generic Type and returns
 * Object for the caller to cast.
 */
package com.solvivel.app.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Json 转换
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String objectToStr(Object object) {
        return GSON.toJson(object);
    }

    public static Object jsonToObject(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
