/*
 * Shows one bundled HTML page in a WebView, chosen by the "titles" extra of the starting intent,
 * with a banner ad at the bottom and an interstitial ad offered on back press. onCreate starts the
 * ads SDK, requests the banner, begins loading the interstitial and then loads the page. The
 * interstitial arrives later through a callback that stores it in mInterstitialAd. onBackPressed
 * reads that field, so the ad is shown only if loading succeeded before the user leaves.
 */
package com.sp.jharkhandgk;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Description1Activity extends AppCompatActivity {
    private static final String TAG = "Description1Activity";
    private Bundle extras;
    private Context mContext;
    private WebView webView;
    AdView adView;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_description1);

        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        //Display the banner ads on bottom
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        //Display interstitial ads between activity
        InterstitialAd.load(this, ActivityConfig.ADMOB_INTERSTITIAL, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until an ad is loaded
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i(TAG, loadAdError.getMessage());
                // Clearing the field on failure makes onBackPressed close without an ad.
                mInterstitialAd = null;
            }
        });

        mContext = this;
        webView = findViewById(R.id.simpleView);
        extras = getIntent().getExtras();
        // Without extras nothing is loaded and the WebView stays blank.
        if(extras != null) {

            String titles = extras.getString("titles");

            Log.d(TAG, "onCreate: The coming data is" + titles);
            String uri = "file:///android_asset/"+titles+".html";
            webView.loadUrl(uri);
            WebSettings webSettings = webView.getSettings();
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setJavaScriptEnabled(true);
        }
    }
    @Override
    public void onBackPressed() {
        // The interstitial is shown first if one loaded; the superclass back handling then
        // closes the activity.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(Description1Activity.this);
        }
        super.onBackPressed();
    }
  }
