/*
 * Stand-in for the MiMo ad SDK's NativeAd; the real SDK and its ad server are not rebuilt. The
 * host serves an ad id with its image URLs through serve(). load answers on the main looper:
 * success with those URLs, or onAdLoadFailed for an id that nothing was served for.
 * registerAdView reports a tap on the view as onAdClick and the view being on a window as onAdShow.
 */
package com.miui.zeus.mimo.sdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NativeAd {
    private static final int ERROR_NO_AD = 204;
    private static final Map<String, List<String>> SERVED = new ConcurrentHashMap<>();

    /** Views registered by this object, each with its exposure watcher while not yet shown. */
    private final Map<View, View.OnAttachStateChangeListener> registered = new HashMap<>();

    public interface NativeAdLoadListener {
        void onAdLoadSuccess(NativeAdData data);

        void onAdLoadFailed(int errCode, String errMsg);
    }

    public interface NativeAdInteractionListener {
        void onAdShow();

        void onAdClick();
    }

    /** The host's part: the ad that a later load of adId gets. */
    public static void serve(String adId, String... imageUrls) {
        SERVED.put(adId, Arrays.asList(imageUrls));
    }

    public void load(final String adId, final NativeAdLoadListener listener) {
        final List<String> images = SERVED.get(adId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (images == null) {
                    listener.onAdLoadFailed(ERROR_NO_AD, "no ad for " + adId);
                } else {
                    listener.onAdLoadSuccess(new NativeAdData(images));
                }
            }
        });
    }

    public void registerAdView(View view, final NativeAdInteractionListener listener) {
        forget(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
        if (view.isAttachedToWindow()) {
            registered.put(view, null);
            listener.onAdShow();
            return;
        }
        View.OnAttachStateChangeListener watcher = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                registered.put(v, null);
                listener.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        };
        registered.put(view, watcher);
        view.addOnAttachStateChangeListener(watcher);
    }

    public void destroy() {
        for (View view : registered.keySet().toArray(new View[0])) {
            forget(view);
            view.setOnClickListener(null);
        }
    }

    private void forget(View view) {
        View.OnAttachStateChangeListener watcher = registered.remove(view);
        if (watcher != null) {
            view.removeOnAttachStateChangeListener(watcher);
        }
    }
}
