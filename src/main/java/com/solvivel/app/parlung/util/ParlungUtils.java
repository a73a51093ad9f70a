/*
 * Wraps one private SharedPreferences file named "parlung" that holds the module's string and
 * boolean values.
 */
package com.solvivel.app.parlung.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * parlung 本地存储（SharedPreferences "parlung"）：未存的字符串读作 ""。
 */
public class ParlungUtils {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("parlung", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        // apply() writes asynchronously. A following getString sees the new value at once, but the
        // disk write may finish later.
        sp(context).edit().putString(key, value).apply();
    }

    public static void setBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }
}
