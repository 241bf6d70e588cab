/*
 * Results of a load: onAdReady once data is kept, onAdFailed otherwise.
 */
package com.zenvovel.xiaomi.boot.ad.adapter.icon;

public interface NativeIconLoadListener {

    void onAdReady();

    void onAdFailed();
}
