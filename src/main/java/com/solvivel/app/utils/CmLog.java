/*
 * Logs at error level; a null message is written as the text null.
 */
package com.solvivel.app.utils;

import android.util.Log;

/**
 * 日志
 */
public class CmLog {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
