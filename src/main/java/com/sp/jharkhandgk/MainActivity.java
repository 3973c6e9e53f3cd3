/*
 * Shows a scrolling list of fifty-two Jharkhand general-knowledge topic titles with a banner ad,
 * and opens a detail screen for the tapped topic. onCreate does all the work in one pass: it
 * starts the Mobile Ads SDK and requests a banner for the layout's AdView. It then fills
 * titleArrayList with 31 Hindi titles followed by 21 English ones and hands that list to a
 * TitleAdapter inside a vertical RecyclerView. The click callback reads back the same list by
 * position, so the list the adapter shows and the list the callback indexes must stay one object
 * in one order.
 */
package com.sp.jharkhandgk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

/**
 * Keeps no state across recreation: the list, adapter and ad request are rebuilt from scratch on
 * every onCreate.
 */
public class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";
    private RecyclerView mRecycleView;
    /**
     * Holds the activity itself once onCreate runs; the adapter and the click callback both use
     * it, so it must be set before the adapter is built.
     */
    private Context mContext;
    private AdView adView;
    /**
     * Filled only in onCreate and read by the click listener through its position argument, so
     * entries must not be removed or reordered after the adapter is attached.
     */
    ArrayList<String> titleArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // The completion listener is empty, so nothing waits on initialization; the banner request
        // below is issued straight away in the same call.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // The lookup assumes activity_main contains a view with id adView, otherwise loadAd would
        // throw a NullPointerException.
        AdView adView = findViewById(R.id.adView);
        // A default request with no extra targeting; loadAd fetches the banner asynchronously, so
        // onCreate does not block on the network.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        mContext = MainActivity.this;

        // Insertion order is both the display order and the click index: positions 0 to 30 are the
        // Hindi titles below, 31 to 51 the English ones.
        titleArrayList = new ArrayList<>();
        titleArrayList.add("\u091d\u093e\u0930\u0916\u0902\u0921 \u0915\u0940 \u092a\u0942\u0930\u0940 \u091c\u093e\u0928\u0915\u093e\u0930\u0940 \u090f\u0915 \u0928\u091c\u0930 \u092e\u0947\u0902");
        titleArrayList.add("\u091d\u093e\u0930\u0916\u0923\u094d\u0921 \u0915\u093e \u0907\u0924\u093f\u0939\u093e\u0938");
        titleArrayList.add("\u091d\u093e\u0930\u0916\u0923\u094d\u0921 \u0915\u093e \u092d\u0942\u0917\u094b\u0932");
        titleArrayList.add("\u091d\u093e\u0930\u0916\u0923\u094d\u0921 \u0915\u0947 \u092a\u094d\u0930\u0925\u092e");
        titleArrayList.add("\u091d\u093e\u0930\u0916\u0923\u094d\u0921 \u0938\u0947 \u0938\u0902\u092c\u0902\u0927\u093f\u0924 \u0938\u092d\u0940 Fullform");
        titleArrayList.add("\u091d\u093e\u0930\u0916\u0923\u094d\u0921 \u0915\u0947 \u091c\u093f\u0932\u0947 \u090f\u0935\u0902 \u0909\u0928\u0915\u093e \u0938\u092e\u094d\u092a\u0942\u0930\u094d\u0923 \u0935\u093f\u0935\u0930\u0923");
        titleArrayList.add("\u091d\u093e\u0930\u0916\u0923\u094d\u0921 \u0915\u0947 \u092c\u094d\u0932\u093e\u0945\u0915 \u0915\u093f \u0938\u0942\u091a\u093f");
        titleArrayList.add("\u091d\u093e\u0930\u0916\u0923\u094d\u0921 \u0915\u0947 \u0916\u0928\u093f\u091c \u0938\u0902\u0938\u093e\u0927\u0928 \u090f\u0935\u0902 \u0909\u0928\u0915\u093e \u092d\u0902\u0921\u093e\u0930");
        titleArrayList.add("\u091d\u093e\u0930\u0916\u0923\u094d\u0921 \u0915\u0947 \u0905\u0928\u0941\u092e\u0902\u0921\u0932 \u0915\u093f \u0938\u0942\u091a\u093f");
        titleArrayList.add("\u091d\u093e\u0930\u0916\u0923\u094d\u0921 \u0915\u0947 \u092e\u0941\u0916\u094d\u092f\u092e\u0902\u0924\u094d\u0930\u093f\u092f\u094b\u0902 \u0915\u0940 \u0938\u0942\u091a\u0940");
        titleArrayList.add("\u091d\u093e\u0930\u0916\u0923\u094d\u0921 \u0915\u0947 \u0930\u093e\u091c\u094d\u092f\u092a\u093e\u0932 \u0915\u0940 \u0938\u0942\u091a\u0940");
        titleArrayList.add("\u091d\u093e\u0930\u0916\u0923\u094d\u0921 \u0915\u093f \u0930\u093e\u091c\u0927\u093e\u0928\u0940 \u0930\u093e\u0902\u091a\u0940");
        titleArrayList.add("\u091d\u093e\u0930\u0916\u0923\u094d\u0921 \u0915\u0947 \u0935\u093f\u0936\u094d\u0935\u0935\u093f\u0926\u094d\u092f\u093e\u0932\u092f \u090f\u0935\u0902 \u0915\u0949\u0932\u0947\u091c \u0915\u093f \u0938\u0942\u091a\u093f");
        // Some titles contain no-break spaces, including trailing ones further down; they are
        // passed verbatim in the intent extra, so an exact string match on the receiving side must
        // include them.
        titleArrayList.add("\u091d\u093e\u0930\u0916\u0923\u094d\u0921\u00a0\u0915\u0940 \u0928\u0926\u093f\u092f\u093e\u093e\u0901");
        titleArrayList.add("\u091d\u093e\u0930\u0916\u0923\u094d\u0921 \u0915\u0947 \u091c\u0932\u092a\u094d\u0930\u092a\u093e\u0924");
        titleArrayList.add("\u091d\u093e\u0930\u0916\u0923\u094d\u0921 \u092e\u0947\u0902 \u091c\u0902\u0917\u0932 \u0915\u094d\u0937\u0947\u0924\u094d\u0930");
        titleArrayList.add("\u091d\u093e\u0930\u0916\u0923\u094d\u0921 \u0915\u0947 \u0930\u093e\u0937\u094d\u091f\u094d\u0930\u0940\u092f \u0905\u092d\u094d\u092f\u093e\u0930\u0923\u094d\u092f");
        titleArrayList.add("\u091d\u093e\u0930\u0916\u0923\u094d\u0921 \u092e\u0947\u0902 \u0936\u093e\u0938\u0915\u0940\u092f \u0935\u094d\u092f\u0935\u0938\u094d\u0925\u093e");
        titleArrayList.add("\u091d\u093e\u0930\u0916\u0923\u094d\u0921 \u0915\u0940 \u092a\u094d\u0930\u092e\u0941\u0916 \u0928\u0926\u0940 \u0918\u093e\u091f\u0940 \u092a\u0930\u093f\u092f\u094b\u091c\u0928\u093e\u090f\u0901");
        titleArrayList.add("\u091d\u093e\u0930\u0916\u0923\u094d\u0921 \u0915\u0940 \u091c\u0932\u0935\u093e\u092f\u0941");
        titleArrayList.add("\u091d\u093e\u0930\u0916\u0923\u094d\u0921 \u0915\u0940 \u0935\u093f\u0927\u0941\u0924 \u092a\u0930\u093f\u092f\u094b\u091c\u0928\u093e\u090f\u0901");
        titleArrayList.add("\u091d\u093e\u0930\u0916\u0923\u094d\u0921 \u0915\u0940 \u092a\u094d\u0930\u092e\u0941\u0916 \u091c\u0928\u091c\u093e\u0924\u093f\u092f\u093e\u0901");
        titleArrayList.add("\u091d\u093e\u0930\u0916\u0923\u094d\u0921 \u0915\u0947 \u091c\u093f\u0932\u0947 \u090f\u0935\u0902 \u092e\u0941\u0916\u094d\u092f\u093e\u0932\u092f");
        titleArrayList.add("\u091d\u093e\u0930\u0916\u0902\u0921 \u0915\u0940 \u091c\u0928\u0938\u0902\u0916\u094d\u092f\u093e 2011 \u091c\u0928\u0917\u0923\u0928\u093e \u0915\u0947 \u0905\u0928\u0941\u0938\u093e\u0930");
        titleArrayList.add("\u091d\u093e\u0930\u0916\u0902\u0921 \u0915\u0940 \u0930\u093e\u091c\u0935\u094d\u092f\u0935\u0938\u094d\u0925\u093e \u090f\u0935\u0902 \u0915\u093e\u0930\u094d\u092f\u092a\u093e\u0932\u093f\u0915\u093e");
        titleArrayList.add("\u091d\u093e\u0930\u0916\u0902\u0921 \u0915\u0947 \u092a\u094d\u0930\u092e\u0941\u0916 \u0935\u094d\u092f\u0915\u094d\u0924\u093f\u092f\u094b\u0902 \u0915\u0947 \u0909\u092a\u0928\u093e\u092e");
        titleArrayList.add("\u091d\u093e\u0930\u0916\u0902\u0921 \u0915\u0947 \u0938\u094d\u0925\u0932\u094b\u0902 \u0915\u0947 \u0909\u092a\u0928\u093e\u092e");
        titleArrayList.add("\u091d\u093e\u0930\u0916\u0902\u0921 \u0915\u0947 \u092a\u094d\u0930\u092e\u0941\u0916\u00a0\u092e\u0902\u0926\u093f\u0930 \u0914\u0930 \u092a\u0930\u094d\u092f\u091f\u0928 \u0938\u094d\u0925\u0932");
        titleArrayList.add("\u091d\u093e\u0930\u0916\u0902\u0921 \u0915\u0947 \u092a\u094d\u0930\u092e\u0941\u0916 \u0916\u0947\u0932 \u0938\u094d\u0925\u0932\u00a0\u090f\u0935\u0902 \u0938\u094d\u091f\u0947\u0921\u093f\u092f\u092e");
        titleArrayList.add("\u091d\u093e\u0930\u0916\u0902\u0921 \u0915\u0947 \u092a\u094d\u0930\u092e\u0941\u0916 \u092e\u0947\u0932\u0947");
        titleArrayList.add("\u091d\u093e\u0930\u0916\u0902\u0921 \u0915\u0947 \u0935\u093f\u0926\u094d\u0930\u094b\u0939 \u0914\u0930 \u0906\u0902\u0926\u094b\u0932\u0928");

        titleArrayList.add("History\u00a0of Jharkhand");
        titleArrayList.add("Administrative Structure of\u00a0Jharkhand");
        titleArrayList.add("Geographical Structure\u00a0of Jharkhand");
        titleArrayList.add("Division of\u00a0Jharkhand\u00a0");
        titleArrayList.add("Languages Of Jharkhand");
        titleArrayList.add("Religions of Jharkhand");
        titleArrayList.add("Dams in Jharkhand");
        titleArrayList.add("Rivers in Jharkhand");
        titleArrayList.add("Hills and Mountains Ranges in Jharkhand");
        titleArrayList.add("National Parks and Wildlife Sanctuaries");
        titleArrayList.add("Famous Temples in Jharkhand");
        titleArrayList.add("Folk Dances of Jharkhand");
        titleArrayList.add("Traditional Music Of Jharkhand");
        titleArrayList.add("Major Festival Of Jharkhand");
        titleArrayList.add("Famous Foods Of Jharkhand");
        titleArrayList.add("The Economy of Jharkhand");
        titleArrayList.add("Airports\u00a0of Jharkhand");
        titleArrayList.add("Stadiums of\u00a0Jharkhand\u00a0");
        titleArrayList.add("Education of\u00a0Jharkhand");
        titleArrayList.add("Heritage Sites in Jharkhand");
        titleArrayList.add("Famous Personalities");

        // Title_Recycler must exist in activity_main; the list is already complete before the
        // adapter is created, so the first layout has all 52 rows.
        mRecycleView = findViewById(R.id.Title_Recycler);
        // Declares that adapter content changes do not resize the RecyclerView itself, which holds
        // here because the list is not changed after setup.
        mRecycleView.setHasFixedSize(true);
        // One title per row, stacked vertically; without a layout manager the RecyclerView would
        // draw nothing.
        mRecycleView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // The adapter gets the same list object that the callback indexes, so the positions it
        // reports line up with titleArrayList entries.
        TitleAdapter adapter = new TitleAdapter(mContext, titleArrayList, new CustomItemClickListner() {
            @Override
            public void onClickItem(View v, int position) {
                // Built with mContext, the activity, so startActivity runs from an activity
                // context and needs no new-task flag.
                Intent intent = new Intent(mContext, Description1Activity.class);
                // Only the title text travels, under the key "titles", which the receiving
                // activity must read with that same key; position 0 sends the first Hindi title
                // above.
                intent.putExtra("titles", titleArrayList.get(position));
                startActivity(intent);
            }
        });
        mRecycleView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * The three tab items open the category tree at tab 0, 1 or 2 of ActivityConfig.LIST_PRIMARY;
     * the others open their screens.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menuNewsGK) {
            startActivity(new Intent(this, ActivityCategory.class).putExtra("selectedA", 0));
        } else if (id == R.id.menuNotesPDF) {
            startActivity(new Intent(this, ActivityCategory.class).putExtra("selectedA", 1));
        } else if (id == R.id.menuMockTests) {
            startActivity(new Intent(this, ActivityCategory.class).putExtra("selectedA", 2));
        } else if (id == R.id.menuBookmarks) {
            startActivity(new Intent(this, ActivityBookmarks.class));
        } else if (id == R.id.menuDownloads) {
            startActivity(new Intent(this, ActivityDownloads.class));
        } else if (id == R.id.menuSettings) {
            startActivity(new Intent(this, ActivitySettings.class));
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
