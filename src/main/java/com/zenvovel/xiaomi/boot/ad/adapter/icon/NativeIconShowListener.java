/*
 * Close taps, ad exposures and ad clicks, forwarded from the adapter.
 */
package com.zenvovel.xiaomi.boot.ad.adapter.icon;

public interface NativeIconShowListener {

    void onAdClose();

    void onAdShow();

    void onAdClick();
}
