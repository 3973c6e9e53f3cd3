// A plain stand-in for Facebook Audience Network in this build, because the SDK is not served here.
package com.facebook.ads;

/**
 * A full-screen ad that never exists in this build. The app only declares a field of this type.
 */
public final class InterstitialAd {
}
