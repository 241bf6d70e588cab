/*
 * Stand-in for the event reporter: each event is one android.util.Log line under the tag
 * AdEventReport instead of a report sent to a server.
 */
package com.event.report;

import android.util.Log;

public class AdEventReportUtils {
    public static final String TAG = "AdEventReport";

    public static void requestStartNativeAd(String adId, String adFrom) {
        report("requestStart", adId, adFrom, "");
    }

    public static void requestSuccessNativeAd(String adId, String adFrom) {
        report("requestSuccess", adId, adFrom, "");
    }

    public static void requestFailNativeAd(String adId, String adFrom, String errMsg) {
        report("requestFail", adId, adFrom, " errMsg=" + errMsg);
    }

    public static void adExposedNativeAd(String adId, String adFrom) {
        report("adExposed", adId, adFrom, "");
    }

    public static void adClickNativeAd(String adId, String adFrom) {
        report("adClick", adId, adFrom, "");
    }

    private static void report(String event, String adId, String adFrom, String extra) {
        Log.i(TAG, event + " adId=" + adId + " adFrom=" + adFrom + extra);
    }
}
