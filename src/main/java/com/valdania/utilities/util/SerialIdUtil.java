/*
 * Holds app-wide static settings and caches, and builds request ids from the current time plus a
 * rolling six-digit counter.
 */
package com.valdania.utilities.util;

import com.my.androidlib.utility.DateTimeUtil;

import java.util.ArrayList;
import java.util.Map;

public class SerialIdUtil {
    public static boolean debugMode;
    public static String hospitalId = "05990001";
    public static Class cachedClass;
    public static ArrayList<String> cachedNames;

    private static int sequence;

    public static String nextRequestId() {

        // The counter runs 1, 2, ... 999999 and then returns to 1. %06d pads it, so the third call
        // appends 000003 to the 14-digit yyyyMMddHHmmss time.
        if (sequence == 999999)
            sequence = 1;
        else
            sequence = sequence + 1;

        return String.format("%s%06d", DateTimeUtil.getNowDateTimeStr("yyyyMMddHHmmss"), sequence);
    }
    public static Map<String, ArrayList<Map<String, String>>> cachedPages;
}
