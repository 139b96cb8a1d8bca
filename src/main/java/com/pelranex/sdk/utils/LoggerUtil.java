/*
 * Sends every SDK log line through one static flag that all callers share. Each call reads the
 * flag at the moment it logs, so switching it affects only later lines.
 */
package com.pelranex.sdk.utils;

import android.util.Log;

/**
 * Log wrapper for the SDK. Lines reach android.util.Log only while logging is enabled;
 * SdkManager.initSdk switches it with its isDebug flag.
 */
public class LoggerUtil {

    /**
     * Starts enabled, so lines logged before setLoggerEnable is first called still reach Log.
     */
    private static boolean isEnable = true;

    public static void setLoggerEnable(boolean enable) {
        isEnable = enable;
    }

    public static void info(String tag, String msg) {
        if (isEnable) Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        if (isEnable) Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        if (isEnable) Log.e(tag, msg);
    }
}
