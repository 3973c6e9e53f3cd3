/*
 * Wraps one native ad, or null for a slot still waiting, so it can sit beside data items in the
 * adapter's list.
 */
package com.sp.jharkhandgk.model;

import com.facebook.ads.NativeAd;

public class ModelAd {

    NativeAd unifiedNativeAd;

    public ModelAd(NativeAd unifiedNativeAd) {
        this.unifiedNativeAd = unifiedNativeAd;
    }

    public NativeAd getUnifiedNativeAd() {
        return unifiedNativeAd;
    }

    public void setUnifiedNativeAd(NativeAd unifiedNativeAd) {
        this.unifiedNativeAd = unifiedNativeAd;
    }

}
