// A plain stand-in for Google Mobile Ads in this build, because the SDK is not served here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A banner slot that stays empty: layouts inflate it and code adds it to containers, but it never
 * loads or shows anything.
 */
public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Does nothing; this build has no ads and banners take no listener. */
    public void loadAd(AdRequest request) {
    }

    /** Accepted and ignored. */
    public void setAdSize(AdSize size) {
    }

    /** Accepted and ignored. */
    public void setAdUnitId(String adUnitId) {
    }
}
