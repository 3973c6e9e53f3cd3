// A plain stand-in for Google Mobile Ads in this build, because the SDK is not served here.
package com.google.android.gms.ads.initialization;

/**
 * The result handed to OnInitializationCompleteListener; it carries nothing.
 */
public interface InitializationStatus {
}
