// A plain stand-in for Google Mobile Ads in this build, because the SDK is not served here.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * A full-screen ad that never loads: load always reports a failure, so callers keep no instance.
 */
public final class InterstitialAd {

    private InterstitialAd() {
    }

    /** Reports onAdFailedToLoad, later on the main thread, with "no ads in this build". */
    public static void load(Context context, String adUnitId, AdRequest request,
                            final InterstitialAdLoadCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(new LoadAdError("no ads in this build"));
            }
        });
    }

    /** Does nothing. */
    public void show(Activity activity) {
    }
}
