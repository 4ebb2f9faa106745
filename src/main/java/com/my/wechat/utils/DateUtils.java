/*
 * Formats a Date as yyyy-MM-dd HH:mm:ss in the default time zone, using a new formatter on each
 * call because SimpleDateFormat is not thread-safe.
 */
package com.my.wechat.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtils {

    private DateUtils() {

    }

    /**
     * 格式化为 yyyy-MM-dd HH:mm:ss
     */
    public static String dateFormart(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }
}
