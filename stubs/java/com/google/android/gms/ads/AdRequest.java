// A plain stand-in for Google Mobile Ads in this build, because the SDK is not served here.
package com.google.android.gms.ads;

/**
 * An empty ad request; it carries nothing because no ad is ever fetched.
 */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
