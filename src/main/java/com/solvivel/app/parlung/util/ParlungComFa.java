/*
 * Converts between the server's text timestamps, epoch milliseconds and display strings. Every
 * call builds its own SimpleDateFormat, so no formatter instance is shared between calls or
 * threads.
 */
package com.solvivel.app.parlung.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式转换。服务端时间为 "yyyy-MM-dd HH:mm:ss"
 */
public class ParlungComFa {

    /**
     * 服务端格式的时间转毫秒，无法解析时为 0
     */
    public static long getTime(String time) {
        try {
            // Parses in the device's default time zone. parse reads from the start of the text, so
            // trailing characters after a valid timestamp are ignored.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 毫秒转服务端格式，用作查询参数
     */
    public static String getStrTimes2(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    /**
     * 日期，如 2019年03月08日
     */
    public static String getStrTimelong(long time) {
        // MM and dd are zero-padded, so March 8 comes out as 03月08日.
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date(time));
    }

    /**
     * 12 小时制时间，如 下午 03:20
     */
    public static String get12Time(long time) {
        // With Locale.CHINA, "a" gives the Chinese morning or afternoon marker. hh runs from 01 to
        // 12, so noon and midnight both show 12.
        return new SimpleDateFormat("a hh:mm", Locale.CHINA).format(new Date(time));
    }
}
