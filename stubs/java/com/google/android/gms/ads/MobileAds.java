// A plain stand-in for Google Mobile Ads in this build, because the SDK is not served here.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Start-up entry point; there is nothing to start, so it only reports completion.
 */
public final class MobileAds {

    private MobileAds() {
    }

    /** Tells the listener, later on the main thread, that initialization is complete. */
    public static void initialize(Context context,
                                  final OnInitializationCompleteListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(new InitializationStatus() {
                });
            }
        });
    }
}
