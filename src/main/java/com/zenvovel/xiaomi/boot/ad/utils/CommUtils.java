/*
 * Guards against repeated calls: isClickValid answers false for a call that comes within
 * CLICK_INTERVAL_MS of the previous one, and true otherwise.
 */
package com.zenvovel.xiaomi.boot.ad.utils;

public class CommUtils {
    private static final long CLICK_INTERVAL_MS = 500;
    private static long lastClickTime;

    public static synchronized boolean isClickValid() {
        long now = System.currentTimeMillis();
        boolean valid = now - lastClickTime >= CLICK_INTERVAL_MS;
        lastClickTime = now;
        return valid;
    }
}
