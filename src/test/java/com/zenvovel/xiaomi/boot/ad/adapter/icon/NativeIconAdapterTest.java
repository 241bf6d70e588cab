package com.zenvovel.xiaomi.boot.ad.adapter.icon;

import static com.zenvovel.xiaomi.boot.ad.adapter.icon.IconAdExample.awaitMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.event.report.AdEventReportUtils;
import com.miui.zeus.mimo.sdk.NativeAd;
import com.zenvovel.xiaomi.boot.R;
import com.zenvovel.xiaomi.boot.ad.utils.CommUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NativeIconAdapterTest {
    /**
     * These equal the android.view.Gravity values LEFT, RIGHT, CENTER_HORIZONTAL, TOP, BOTTOM,
     * CENTER_VERTICAL and CENTER, so rows can combine them with a bar; the underscore keeps R_
     * apart from the resource class R.
     */
    private static final int L = 3, R_ = 5, CH = 1, T = 0x30, B = 0x50, CV = 0x10, C = 0x11;
    /** showType; icon w, h, gravity, margins l t r b; tips w, h, gravity, margins l t r b (320x470 px, density 1). */
    private static final int[][] PLACES = {
            {1, 97, 70, R_ | T, 0, 0, 50, 0, 72, 91, L, 0, 200, 0, 0},
            {2, 80, 70, L | CV, 25, 65, 0, 0, 86, 40, R_ | CV, 0, 64, 40, 0},
            {3, 193, 94, C, 0, 0, 0, 0, 60, 35, R_ | T, 0, 250, 10, 0},
            {4, 105, 56, R_ | T, 0, 138, 0, 0, 86, 40, L | T, 150, 240, 0, 0},
            {5, 96, 70, R_ | T, 0, 130, 0, 0, 86, 40, C | B, 0, 0, 0, 120},
            {6, 240, 352, C, 0, 0, 0, 0, 66, 26, R_ | T, 0, 130, 30, 0},
            {7, 102, 211, R_ | T, 0, 110, 0, 0, 66, 26, R_ | T, 0, 220, 60, 0},
            {8, 193, 94, CH | T, 0, 0, 70, 0, 76, 36, R_ | CV, 0, 0, 40, 50},
            {9, 240, 352, C, 0, 0, 0, 0, 66, 26, R_ | T, 0, 130, 30, 0},
            {10, 102, 94, R_ | CV, 0, 60, 0, 0, 66, 26, R_ | T, 0, 65, 60, 0},
            {11, 102, 211, R_ | T, 0, 110, 0, 0, 66, 26, R_ | T, 0, 220, 60, 0},
    };

    /**
     * Filled by the listener in callback order, and compared whole, so an extra or missing
     * callback fails the assertion.
     */
    private final List<String> calls = new ArrayList<>();
    private final Calls listener = new Calls();

    private class Calls implements NativeIconLoadListener, NativeIconShowListener {
        public void onAdReady() { calls.add("ready"); }
        public void onAdFailed() { calls.add("failed"); }
        public void onAdClose() { calls.add("close"); }
        public void onAdShow() { calls.add("show"); }
        public void onAdClick() { calls.add("click"); }
    }

    /**
     * The one-element array hands the activity back to the caller, which needs it for showAd,
     * while the decor view is returned.
     */
    private static ViewGroup newDecor(Activity[] holder) {
        holder[0] = Robolectric.buildActivity(Activity.class).setup().get();
        return (ViewGroup) holder[0].getWindow().getDecorView();
    }

    private NativeIconAdapter loaded(String adId, String... urls) throws InterruptedException {
        NativeAd.serve(adId, urls);
        NativeIconAdapter adapter = new NativeIconAdapter();
        adapter.load(adId, "test", listener);
        awaitMainLooper();
        return adapter;
    }

    /** The start report is sent on the load worker, so it may come before or after the answer. */
    private static List<String> sortedReports() {
        // Sorting makes the order fixed: "requestFail" sorts before "requestStart", which is why
        // the failure report comes first in the expected list further down.
        List<String> events = reports();
        Collections.sort(events);
        return events;
    }

    private static List<String> reports() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AdEventReportUtils.TAG)) {
            events.add(item.msg);
        }
        return events;
    }

    private static void assertPlaced(View view, int[] row, int from) {
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) view.getLayoutParams();
        // Both sides are turned into strings of seven numbers, so a mismatch message shows the
        // whole expected and actual placement, labelled with the show type.
        assertEquals("type " + row[0], Arrays.toString(Arrays.copyOfRange(row, from, from + 7)),
                Arrays.toString(new int[] {p.width, p.height, p.gravity,
                        p.leftMargin, p.topMargin, p.rightMargin, p.bottomMargin}));
    }

    @Test
    public void loadKeepsTheAdAndReportsStartAndSuccess() throws Exception {
        NativeIconAdapter adapter = loaded("load-ok", "https://a/1.png", "https://a/2.png");

        // Exactly one callback: a success is not also reported as a failure.
        assertEquals(Collections.singletonList("ready"), calls);
        assertEquals(Arrays.asList("https://a/1.png", "https://a/2.png"), adapter.getmNativeAdData().getImageList());
        assertEquals(Arrays.asList("requestStart adId=load-ok adFrom=test", "requestSuccess adId=load-ok adFrom=test"),
                sortedReports());
    }

    @Test
    public void loadFailsForEmptyAndUnknownIdsAndKeepsNothingWithoutListener() throws Exception {
        NativeIconAdapter adapter = new NativeIconAdapter();
        // No wait is needed: an empty id fails at once, before any report is sent, so the log is
        // still empty.
        adapter.load("", "test", listener);
        assertEquals(Collections.singletonList("failed"), calls);
        assertTrue(reports().isEmpty());

        adapter.load("never-served", "test", listener);
        awaitMainLooper();
        assertEquals(Arrays.asList("failed", "failed"), calls);
        assertNull(adapter.getmNativeAdData());
        assertEquals(Arrays.asList("requestFail adId=never-served adFrom=test errMsg=no ad for never-served",
                "requestStart adId=never-served adFrom=test"), sortedReports());

        NativeAd.serve("no-listener", "https://a/1.png");
        // With no listener the ad is served and loaded, yet the adapter keeps no data.
        adapter.load("no-listener", "test", null);
        awaitMainLooper();
        assertNull(adapter.getmNativeAdData());
    }

    @Test
    public void showPlacesBothViewsByShowTypeAndMovesThemOnEachShow() throws Exception {
        Activity[] activity = new Activity[1];
        ViewGroup decor = newDecor(activity);
        int before = decor.getChildCount();
        NativeIconAdapter adapter = loaded("show", "https://a/1.png", "https://a/2.png");

        // The first show adds two views right after the existing children, icon first and tips
        // second, and the 0.8 alpha reaches only the icon's image.
        adapter.showAd(activity[0], "show", "test", 1, 0.8f, listener);
        View icon = decor.getChildAt(before);
        View tips = decor.getChildAt(before + 1);
        View photo = icon.findViewById(R.id.im_ad_des_photo);
        assertEquals("https://a/1.png", photo.getTag());
        assertEquals(0.8f, photo.getAlpha(), 0f);
        assertEquals(1f, tips.getAlpha(), 0f);
        for (int[] row : PLACES) {
            // Every later show, at any type, reuses the same two views: the child count stays at
            // two more than before and only their size, gravity and margins change to the row's
            // values.
            adapter.showAd(activity[0], "show", "test", row[0], 0.8f, listener);
            assertEquals(before + 2, decor.getChildCount());
            assertSame(icon, decor.getChildAt(before));
            assertSame(tips, decor.getChildAt(before + 1));
            assertPlaced(icon, row, 1);
            assertPlaced(tips, row, 8);
        }
    }

    @Test
    public void showFallsBackWithoutImageAndAddsNothingOutsideTypesOrBeforeLoad() throws Exception {
        Activity[] activity = new Activity[1];
        // An empty image list and an empty first URL both make the adapter ask for this fixed
        // fallback value instead of a URL. Each pass uses a fresh activity, so findViewById finds
        // the view of this pass.
        for (String[] urls : new String[][] {{}, {"", "https://a/2.png"}}) {
            ViewGroup decor = newDecor(activity);
            loaded("fallback", urls).showAd(activity[0], "fallback", "test", 1, 1f, listener);
            assertEquals("sssss", decor.findViewById(R.id.im_ad_des_photo).getTag());
        }

        ViewGroup decor = newDecor(activity);
        int before = decor.getChildCount();
        NativeIconAdapter adapter = loaded("types", "https://a/1.png");
        // Show types 0 and 12, outside the 1 to 11 of PLACES, add nothing, and neither does an
        // adapter that was never loaded.
        adapter.showAd(activity[0], "types", "test", 0, 1f, listener);
        adapter.showAd(activity[0], "types", "test", 12, 1f, listener);
        new NativeIconAdapter().showAd(activity[0], "types", "test", 1, 1f, listener);
        assertEquals(before, decor.getChildCount());
    }

    @Test
    public void closeTapReachesTheListener() throws Exception {
        // The wait lets any earlier call's 500 ms window run out.
        Thread.sleep(600); // CommUtils treats a show within 500 ms of the previous one as a repeat
        Activity[] activity = new Activity[1];
        ViewGroup decor = newDecor(activity);
        loaded("close", "https://a/1.png").showAd(activity[0], "close", "test", 2, 1f, listener);
        // False here shows that showAd itself called CommUtils less than 500 ms ago.
        assertFalse(CommUtils.isClickValid());

        decor.findViewById(R.id.im_native_close).performClick();
        // One show per view, as each is attached to the window, then the close tap.
        assertEquals(Arrays.asList("ready", "show", "show", "close"), calls);
    }

    @Test
    public void exposuresAndClicksOfBothViewsReachListenerAndReports() throws Exception {
        Activity[] activity = new Activity[1];
        ViewGroup decor = newDecor(activity);
        int before = decor.getChildCount();
        // Type 3 is used only because it places both views; the icon and the tips are tapped in
        // turn.
        loaded("events", "https://a/1.png").showAd(activity[0], "events", "test", 3, 1f, listener);
        decor.getChildAt(before).performClick();
        decor.getChildAt(before + 1).performClick();

        assertEquals(Arrays.asList("ready", "show", "show", "click", "click"), calls);
        String exposed = "adExposed adId=events adFrom=test", click = "adClick adId=events adFrom=test";
        List<String> reports = reports();
        // The first two reports are the load's start and success, in either order, so they are
        // skipped. The listener gets two shows, while three exposure reports are logged.
        assertEquals(Arrays.asList(exposed, exposed, exposed, click, click), reports.subList(2, reports.size()));
    }

    @Test
    public void destroyRemovesViewsOnceTheLooperRunsAndStopsLaterShows() throws Exception {
        Activity[] activity = new Activity[1];
        ViewGroup decor = newDecor(activity);
        int before = decor.getChildCount();
        NativeIconAdapter adapter = loaded("destroy", "https://a/1.png");
        adapter.showAd(activity[0], "destroy", "test", 4, 1f, listener);

        // The data is dropped at once, but the views stay until the main looper runs, because
        // their removal is posted to it.
        adapter.destroy();
        assertNull(adapter.getmNativeAdData());
        assertEquals(before + 2, decor.getChildCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, decor.getChildCount());

        // After destroy the adapter has no data, so a new show adds no views.
        adapter.showAd(activity[0], "destroy", "test", 4, 1f, listener);
        assertEquals(before, decor.getChildCount());
    }
}
