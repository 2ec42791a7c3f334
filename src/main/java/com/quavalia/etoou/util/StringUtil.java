/*
 * Small string helpers: a cache file path built from a URL's last segment, an HTML font wrapper,
 * and conversion of a date string to epoch milliseconds.
 */
package com.quavalia.etoou.util;

import com.quavalia.etoou.interf.Application;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtil {

    public static String buildCachePath(String url) {
        return Application.imageDir + url.substring(url.lastIndexOf("/") + 1);
    }

    public static String wrapWithColor(String target, String color) {
        StringBuilder b = new StringBuilder();
        b.append("<font color=").append(color).append(">").append(target).append("</font>");
        return b.toString();
    }

    public static long parseDateMillis(String datestring, String pattern) {
        // Stays 0 when parsing fails, so callers get 0 rather than an exception.
        long millis = 0;
        try {
            DateFormat df = new SimpleDateFormat(pattern);
            Date d = df.parse(datestring);
            millis = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }
}
