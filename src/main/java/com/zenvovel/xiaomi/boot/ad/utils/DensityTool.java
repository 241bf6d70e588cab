/*
 * Screen size in px and dp to px conversion, from the activity's display metrics.
 */
package com.zenvovel.xiaomi.boot.ad.utils;

import android.app.Activity;
import android.content.Context;

public class DensityTool {

    public static int getScressWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScresHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
