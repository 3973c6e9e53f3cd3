/*
 * Pages through the "News" documents whose category equals the "category" extra, newest order and
 * timestamp first, and shows them with native ad slots between them. onCreate runs
 * getFirstNewsList once; after that, the scroll listener calls loadMoreNewsItems each time the
 * scroll view hits its bottom while canLoadAgain is set. Both paths feed addNewsPage, which
 * appends items and reserves ad slots, then call loadNativeAds, which fills the reserved slots one
 * load at a time. canLoadAgain is cleared before every query, so only one page request runs at a
 * time.
 */
package com.sp.jharkhandgk;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.sp.jharkhandgk.adapter.AdapterNews;
import com.sp.jharkhandgk.model.ModelAd;
import com.sp.jharkhandgk.model.ModelBase;

import java.util.ArrayList;

/**
 * Shows one category of news in pages of limit items, loaded from Firestore as the scroll view
 * reaches its bottom, with a native ad slot after every fifth item. Titled from the "title" extra.
 */
public class ActivityNews extends AppCompatActivity {

    FirebaseFirestore firebaseFirestore;

    private AdapterNews adapterNews;
    private ArrayList<Object> modelBase;
    private LottieAnimationView progressBar;
    private DocumentSnapshot lastVisibleNews;

    NativeAd nativeAd;

    RecyclerView homeNewsRv;
    ProgressBar homeNewsMore;
    NestedScrollView nestedScroll;
    View includeNoItem;
    String title, category;
    /**
     * Counts the news items added over all pages; an ad slot is reserved whenever it is a multiple
     * of five.
     */
    int adPos = 0;
    /**
     * Number of ad slots reserved so far.
     */
    int adTotalCount = 0;
    /**
     * Number of reserved slots already filled with a loaded ad; it indexes adPositionList for the
     * next fill.
     */
    int adTotalSetCount = 0;
    /**
     * List indexes of the reserved ad slots, in the order they were reserved.
     */
    ArrayList<Integer> adPositionList = new ArrayList<>();
    NativeAd unifiedNativeAd = null;

    Query listQuery;
    /**
     * Page size for both the first and the following queries.
     */
    int limit = 10;

    /**
     * Gates paging: true only after a full page arrived and while no query is running.
     */
    boolean canLoadAgain = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        firebaseFirestore = FirebaseFirestore.getInstance();
        title = getIntent().getStringExtra("title");
        category = getIntent().getStringExtra("category");
        setTitle(title);

        homeNewsRv = findViewById(R.id.news_rv);
        progressBar = findViewById(R.id.animation_view_news);
        nestedScroll = findViewById(R.id.news_nested);
        homeNewsMore = findViewById(R.id.news_progress_more);
        includeNoItem = findViewById(R.id.item_empty_news);

        modelBase = new ArrayList<>();
        adapterNews = new AdapterNews(this, modelBase, false);
        homeNewsRv.setLayoutManager(new LinearLayoutManager(this));
        homeNewsRv.setHasFixedSize(true);
        homeNewsRv.setAdapter(adapterNews);
        // The outer NestedScrollView does the scrolling, which is what lets its scroll listener
        // see the list's end.
        homeNewsRv.setNestedScrollingEnabled(false);

        getFirstNewsList();

        // Load the next page once the scroll view reaches its bottom
        nestedScroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The last child's bottom is the content height; if it is 2400 with a height of
                // 800, the difference is zero once scrollY reaches 1600.
                int contentBottom = nestedScroll.getChildAt(nestedScroll.getChildCount() - 1).getBottom();
                int visibleBottom = nestedScroll.getHeight() + nestedScroll.getScrollY();

                if (contentBottom - visibleBottom == 0 && canLoadAgain) {
                    homeNewsMore.setVisibility(View.VISIBLE);
                    loadMoreNewsItems();
                }
            }
        });

    }

    private void getFirstNewsList() {

        // Keeps the scroll listener from paging before the first page is in.
        canLoadAgain = false;

        // The query is kept so that loadMoreNewsItems can continue it from the last document.
        listQuery = firebaseFirestore.collection("News")
                .whereEqualTo("category", category)
                .orderBy("order", Query.Direction.DESCENDING)
                .orderBy("timestamp", Query.Direction.DESCENDING)
                .limit(limit);

        listQuery.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {

                if (task.isSuccessful()) {

                    addNewsPage(task.getResult());

                    progressBar.setVisibility(View.GONE);

                    if (task.getResult().size() == 0) {
                        includeNoItem.setVisibility(View.VISIBLE);
                    }

                    // A page shorter than limit means no more items, so paging stays off.
                    if (task.getResult().size() == limit) {
                        canLoadAgain = true;
                    }

                    // The first page reserves a slot only when it has at least one item, so an
                    // empty result loads no ad.
                    if (adTotalCount > 0) {
                        loadNativeAds();
                    }

                }

            }
        });

    }

    private void loadMoreNewsItems() {

        // Cleared before the request, so further scroll events at the bottom start no duplicate
        // query.
        canLoadAgain = false;

        // Continues right after the last document of the previous page, in the same order.
        Query nextQuery = listQuery.startAfter(lastVisibleNews).limit(limit);

        nextQuery.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {

                if (task.isSuccessful()) {

                    addNewsPage(task.getResult());

                    homeNewsMore.setVisibility(View.GONE);

                    // A full page re-enables paging; a shorter one means the category is
                    // exhausted.
                    canLoadAgain = true;

                    if (task.getResult().size() < limit) {
                        canLoadAgain = false;
                    }else {
                        loadNativeAds();
                    }


                }

            }
        });

    }

    /**
     * Appends one page of news, reserving an ad slot after every fifth item (filled once an ad
     * loads), and keeps its last document as the cursor for the next page.
     */
    private void addNewsPage(QuerySnapshot result) {
        for (DocumentChange documentChanges : result.getDocumentChanges()) {

            String documentId = documentChanges.getDocument().getId();

            if (documentChanges.getType() == DocumentChange.Type.ADDED) {

                ModelBase model = documentChanges.getDocument().toObject(ModelBase.class)
                        .withId(documentId);

                modelBase.add(model);

                // adPos starts at 0, so a first page of 10 items puts slots after the 1st and 6th
                // items, at list indexes 1 and 7.
                if (adPos % 5 == 0) {
                    ModelAd modelAd = new ModelAd(unifiedNativeAd);
                    modelBase.add(modelAd);
                    // Records the slot's list index so the loaded ad can replace the placeholder
                    // later.
                    adPositionList.add(modelBase.size()-1);
                    adTotalCount++;
                }

                adPos++;

            }

        }

        adapterNews.notifyDataSetChanged();

        try {
            // The page's last document becomes the cursor that startAfter continues from.
            lastVisibleNews = result.getDocuments().get(result.size() - 1);
        } catch (ArrayIndexOutOfBoundsException ignored) {}
    }

    private void loadNativeAds() {
        nativeAd = new NativeAd(this, ActivityConfig.FB_NATIVE);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Each call replaces nativeAd, so this ignores callbacks from ads other than the
                // latest request.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }

                // Slots are filled in the order they were reserved; a failed load stops the chain.
                modelBase.set(adPositionList.get(adTotalSetCount),
                        new ModelAd(nativeAd));

                adapterNews.notifyItemChanged(adPositionList.get(adTotalSetCount));

                adTotalSetCount++;

                // Chains another load until every reserved slot is filled; with slots at indexes 1
                // and 7, the second load fills index 7 and the chain stops.
                if (adTotalSetCount != adTotalCount) {
                    loadNativeAds();
                }

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The action bar's up arrow closes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
