/*
 * Lists the PDFs saved in the app's Download folder through AdapterDownloads, one ModelDownload
 * per file, titled with the file name "<id>_<title>_<date>.pdf". The list, its adapter and the
 * empty view are static so that the adapter can reload them through getAllTheDownloadedPDFs after
 * a delete; the list is also reloaded on every resume, so a PDF deleted in the reader drops out.
 * An interstitial is loaded as on the other screens and shown by showFullscreenAd if one arrived.
 */
package com.sp.jharkhandgk;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.sp.jharkhandgk.adapter.AdapterDownloads;
import com.sp.jharkhandgk.model.ModelDownload;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class ActivityDownloads extends AppCompatActivity {
    private static final String TAG = "ActivityDownloads";

    /**
     * Set to the current instance in onCreate; getAllTheDownloadedPDFs reads the package name
     * from it.
     */
    static ActivityDownloads myActivity;
    static ArrayList<Object> downloadList = new ArrayList<>();
    static AdapterDownloads adapterDownloads;
    static View downloadsEmpty;

    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloads);
        setTitle("Downloads");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // mInterstitialAd stays null until an ad is delivered, and showFullscreenAd then does nothing.
        InterstitialAd.load(this, ActivityConfig.ADMOB_INTERSTITIAL, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i(TAG, loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });

        myActivity = this;
        downloadsEmpty = findViewById(R.id.downloadsEmpty);
        downloadList = new ArrayList<>();
        adapterDownloads = new AdapterDownloads(this, downloadList);
        RecyclerView downloadsRv = findViewById(R.id.downloadsRv);
        downloadsRv.setLayoutManager(new LinearLayoutManager(this));
        downloadsRv.setAdapter(adapterDownloads);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getAllTheDownloadedPDFs();
    }

    /**
     * Refills the list with the .pdf files of the Download folder, in name order, and shows the
     * empty view when there are none.
     */
    public static void getAllTheDownloadedPDFs() {
        downloadList.clear();
        File downloadDir = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "Android/data/" + myActivity.getPackageName() + "/files/Download");
        File[] files = downloadDir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.getName().endsWith(".pdf")) {
                    downloadList.add(new ModelDownload(downloadList.size(), file.getName(), file));
                }
            }
        }
        adapterDownloads.notifyDataSetChanged();
        downloadsEmpty.setVisibility(downloadList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the interstitial if one has loaded; called by AdapterDownloads before it opens a PDF.
     */
    public void showFullscreenAd() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(ActivityDownloads.this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
