/*
 * Stand-in for the MiMo ad SDK's NativeAdData: the image URLs of one loaded ad.
 */
package com.miui.zeus.mimo.sdk;

import java.util.List;

public class NativeAdData {
    private final List<String> imageList;

    NativeAdData(List<String> imageList) {
        this.imageList = imageList;
    }

    public List<String> getImageList() {
        return imageList;
    }
}
