// A plain stand-in for Google Mobile Ads in this build, because the SDK is not served here.
package com.google.android.gms.ads;

/**
 * Names a banner size; the stand-in banner ignores it.
 */
public final class AdSize {

    public static final AdSize FULL_BANNER = new AdSize();

    private AdSize() {
    }
}
