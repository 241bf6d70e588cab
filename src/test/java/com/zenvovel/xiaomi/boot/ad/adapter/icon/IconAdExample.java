/*
 * The host's part, run under Robolectric: serves one ad through the NativeAd stand-in, loads it,
 * shows it at -DshowType=N (default 1) with alpha 0.8, taps the close button and the icon, and
 * destroys it, printing what the adapter did. Run: mvn -B test -Dtest=IconAdExample -DshowType=3
 */
package com.zenvovel.xiaomi.boot.ad.adapter.icon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.event.report.AdEventReportUtils;
import com.miui.zeus.mimo.sdk.NativeAd;
import com.zenvovel.xiaomi.boot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class IconAdExample {

    /** Waits (bounded) for the load worker to post its answer, then runs the main looper. */
    static void awaitMainLooper() throws InterruptedException {
        // Polls every 10 ms, at most 200 times (about 2 s), while the main looper has nothing
        // queued, and the answer posted from the load worker ends the wait early. idle() then runs
        // what is queued, so the listener's callback happens before this returns; if nothing came
        // in time, idle() runs nothing and no callback is seen.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 200 && main.isIdle(); i++) {
            Thread.sleep(10);
        }
        main.idle();
    }

    /**
     * Splits an android.view.Gravity value into its horizontal part (low three bits) and its
     * vertical part (next group of bits): RIGHT|TOP, 0x35, gives indexes 5 and 3, so "RIGHT|TOP".
     * A value with only one part set gives that name alone, with no bar.
     */
    static String gravityName(int gravity) {
        String[] horizontal = {"", "CENTER_HORIZONTAL", "", "LEFT", "", "RIGHT"};
        String[] vertical = {"", "CENTER_VERTICAL", "", "TOP", "", "BOTTOM"};
        String h = horizontal[gravity & 7], v = vertical[(gravity >> 4) & 7];
        return h.isEmpty() || v.isEmpty() ? h + v : h + "|" + v;
    }

    @Test
    public void run() throws Exception {
        // A showType that is not a number makes parseInt throw, and the run fails before anything
        // is shown.
        int showType = Integer.parseInt(System.getProperty("showType", "1"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The existing children are counted so the loop below prints only the views that showAd
        // added.
        int before = decor.getChildCount();
        NativeAd.serve("icon-demo", "https://ads.test/icon-1.png", "https://ads.test/icon-2.png");

        NativeIconAdapter adapter = new NativeIconAdapter();
        System.out.println("load:");
        adapter.load("icon-demo", "example", new NativeIconLoadListener() {
            public void onAdReady() { System.out.println("onAdReady"); }
            public void onAdFailed() { System.out.println("onAdFailed"); }
        });
        awaitMainLooper();

        System.out.println("showAd at show type " + showType + ":");
        // Called only after awaitMainLooper, so the adapter already holds the loaded data when it
        // shows.
        adapter.showAd(activity, "icon-demo", "example", showType, 0.8f, new NativeIconShowListener() {
            public void onAdClose() { System.out.println("onAdClose"); }
            public void onAdShow() { System.out.println("onAdShow"); }
            public void onAdClick() { System.out.println("onAdClick"); }
        });
        System.out.println("views added to the decor view:");
        for (int i = before; i < decor.getChildCount(); i++) {
            View view = decor.getChildAt(i);
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) view.getLayoutParams();
            System.out.println("  " + view.getClass().getSimpleName() + " " + p.width + "x" + p.height
                    + " px, gravity " + gravityName(p.gravity) + ", margins l/t/r/b " + p.leftMargin
                    + "/" + p.topMargin + "/" + p.rightMargin + "/" + p.bottomMargin);
        }
        // The photo exists only if showAd added the icon view. For a show type it doesn't place,
        // the taps are skipped and only the reports are printed.
        View photo = decor.findViewById(R.id.im_ad_des_photo);
        if (photo != null) {
            System.out.println("icon image asked for: " + photo.getTag() + ", alpha " + photo.getAlpha());
            System.out.println("tap close:");
            decor.findViewById(R.id.im_native_close).performClick();
            System.out.println("tap icon:");
            ((View) photo.getParent()).performClick();
        }
        System.out.println("reports:");
        // Every event report is a log line under this tag, so this lists the load, exposure and
        // click events in the order they were logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AdEventReportUtils.TAG)) {
            System.out.println("  " + item.msg);
        }
        // destroy removes the views through the main looper, so the looper is idled first; without
        // that, the count printed would still include them.
        adapter.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("after destroy: decor view has " + decor.getChildCount() + " children ("
                + before + " before the show)");
    }
}
