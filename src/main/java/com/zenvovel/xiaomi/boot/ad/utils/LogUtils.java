/*
 * Logging for the ad adapters: error-level lines in android.util.Log.
 */
package com.zenvovel.xiaomi.boot.ad.utils;

import android.util.Log;

public class LogUtils {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
