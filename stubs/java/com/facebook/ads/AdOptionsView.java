// A plain stand-in for Facebook Audience Network in this build, because the SDK is not served here.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The ad-choices badge of a native ad; here an empty LinearLayout.
 */
public class AdOptionsView extends LinearLayout {

    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
