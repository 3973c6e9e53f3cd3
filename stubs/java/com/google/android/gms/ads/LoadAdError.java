// A plain stand-in for Google Mobile Ads in this build, because the SDK is not served here.
package com.google.android.gms.ads;

/**
 * Why an ad did not load; in this build every load fails with "no ads in this build".
 */
public final class LoadAdError {

    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
