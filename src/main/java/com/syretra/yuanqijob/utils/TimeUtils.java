/*
 * Formats the current time with the given SimpleDateFormat pattern in Locale.CHINA, building a new
 * formatter on each call.
 */
package com.syretra.yuanqijob.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static String getCurrentTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }
}
