// A plain stand-in for Facebook Audience Network in this build, because the SDK is not served here.
package com.facebook.ads;

/**
 * Why an ad did not load; in this build every load fails with "no ads in this build".
 */
public final class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
