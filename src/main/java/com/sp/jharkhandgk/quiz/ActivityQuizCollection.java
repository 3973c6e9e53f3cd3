/*
 * Shows a paged list of visible quizzes for one category, read from Firestore, with native ad
 * slots mixed in. onCreate reads the title and category from the intent, binds the RecyclerView to
 * the shared list modelBase, runs the first page query and watches the scroll view. When the user
 * scrolls to the very bottom, the next page is fetched after the cursor lastVisible. Each page
 * appends quizzes and inserts an ad placeholder after every fifth one, recording where it went;
 * loadNativeAds then loads ads one at a time into those recorded slots. canLoadAgain and
 * isLastItemReached gate paging between requests.
 */
package com.sp.jharkhandgk.quiz;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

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
import com.sp.jharkhandgk.ActivityConfig;
import com.sp.jharkhandgk.R;
import com.sp.jharkhandgk.model.ModelAd;
import com.sp.jharkhandgk.model.ModelQuiz;

import java.util.ArrayList;

public class ActivityQuizCollection extends AppCompatActivity {

    private FirebaseFirestore firebaseFirestore;

    /**
     * Cursor for paging: the last document of the latest non-empty page, passed to startAfter; an
     * empty page leaves it unchanged.
     */
    private DocumentSnapshot lastVisible;
    /**
     * adTotalCount counts the placeholders inserted so far; adTotalSetCount counts the
     * placeholders already filled by a loaded ad.
     */
    int adTotalCount = 0, adTotalSetCount = 0;
    /**
     * Positions in modelBase of each ad placeholder, in insertion order; they stay valid because
     * items are only ever appended.
     */
    ArrayList<Integer> adPositionList = new ArrayList<>();
    /**
     * The latest ad request, or null before loadNativeAds first runs, so placeholders from the
     * first page start with a null ad.
     */
    NativeAd nativeAd = null;
    LottieAnimationView allQuizProgress;
    View include_no_item;
    NestedScrollView fragNested;
    private AdapterQuizCollection adapterAllQuiz;
    private ArrayList<Object> modelBase;
    /**
     * canLoadAgain is true only between a finished page and the next request; isLastItemReached
     * becomes true once a page comes back shorter than limit.
     */
    boolean isLastItemReached, canLoadAgain = false;
    Query listQuery;
    String category, title;
    /**
     * limit is the page size; adPos counts the quizzes added across all pages and decides where
     * placeholders go.
     */
    int limit = 8,adPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        firebaseFirestore = FirebaseFirestore.getInstance();


        title = getIntent().getStringExtra("title");
        category = getIntent().getStringExtra("category");
        setTitle(title);
        include_no_item = findViewById(R.id.include_no_item);
        fragNested = findViewById(R.id.all_quiz_nested);
        RecyclerView all_quiz_rv = findViewById(R.id.all_quiz_rv);
        allQuizProgress = findViewById(R.id.all_quiz_progress);

        modelBase = new ArrayList<>();
        adapterAllQuiz = new AdapterQuizCollection(ActivityQuizCollection.this, modelBase, category);

        all_quiz_rv.setLayoutManager(new LinearLayoutManager(this));
        all_quiz_rv.setHasFixedSize(true);
        // The NestedScrollView does the scrolling, so the end of the list is detected on it rather
        // than on the RecyclerView.
        all_quiz_rv.setNestedScrollingEnabled(false);
        all_quiz_rv.setAdapter(adapterAllQuiz);

        loadAllQuizItems();

        fragNested.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                View view = fragNested.getChildAt(fragNested.getChildCount() - 1);

                // Distance between the bottom of the last child and the bottom of the visible
                // area; e.g. child bottom 2000, height 800, scrollY 1200 gives 0.
                int diff = (view.getBottom() - (fragNested.getHeight() + fragNested.getScrollY()));

                // Only an exact zero counts as reaching the end.
                if (diff == 0) {
                    if (canLoadAgain) {
                        if (!isLastItemReached) {
                            allQuizProgress.setVisibility(View.VISIBLE);
                            loadMoreQuizItems();
                        }
                    }
                }
            }
        });

    }

    //LOADING ITEMS FOR FIRST TIME
    private void loadAllQuizItems() {
        canLoadAgain = false;

        // Keeps only visible quizzes, sorted by order and then by timestamp, newest first; it is
        // kept in listQuery so later pages reuse the same filter and sort.
        listQuery = firebaseFirestore.collection("Moke Test").document(category)
                .collection("Quizzes")
                .whereEqualTo("visible", true)
                .orderBy("order", Query.Direction.DESCENDING)
                .orderBy("timestamp", Query.Direction.DESCENDING).limit(limit);

        listQuery.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    for (DocumentChange doc : task.getResult().getDocumentChanges()) {
                        String docID = doc.getDocument().getId();

                        if (doc.getType() == DocumentChange.Type.ADDED) {
                            ModelQuiz item = doc.getDocument().toObject(ModelQuiz.class).withId(docID);
                            modelBase.add(item);

                            // adPos 0, 5, 10… get a placeholder, so with 8 quizzes the ads follow
                            // quiz 1 and quiz 6.
                            if (adPos % 5 == 0) {
                                modelBase.add(new ModelAd(nativeAd));
                                // Records the placeholder's index just after appending it, so
                                // loadNativeAds can replace it in place.
                                adPositionList.add(modelBase.size() - 1);
                                adTotalCount++;
                            }
                            adPos++;
                        }
                    }

                    adapterAllQuiz.notifyDataSetChanged();

                    // On an empty result, get(-1) throws; catching it keeps the previous cursor.
                    try {
                        lastVisible = task.getResult().getDocuments().get(task.getResult().size() - 1);
                    } catch (IndexOutOfBoundsException ignored) {
                    }

                    allQuizProgress.setVisibility(View.GONE);
                    canLoadAgain = true;

                    //IF ADAPTER ITEM COUNT = 0, THAT MEANS NO QUES ARE THERE AN UPLOADED
                    if (adapterAllQuiz.getItemCount() == 0) {
                        include_no_item.setVisibility(View.VISIBLE);
                    }

                    //IF SIZE IS LOWER THAN LIMIT, THAT MEANS NO ANY MORE QUESTION TO LOAD
                    if (task.getResult().size() < limit) {
                        canLoadAgain = false;
                        isLastItemReached = true;
                    }
                    // Ads are requested after the list is filled, so every placeholder index
                    // already exists.
                    loadNativeAds();
                } else {
                    allQuizProgress.setVisibility(View.GONE);
                }
            }
        });

    }

    //LOADING ITEMS BY INFINITE SCROLL
    private void loadMoreQuizItems() {
        canLoadAgain = false;

        // Continues from the last document of the previous page, with the same filter and sort and
        // limit reapplied.
        listQuery.startAfter(lastVisible).limit(limit).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    for (DocumentChange doc : task.getResult().getDocumentChanges()) {
                        String docID = doc.getDocument().getId();

                        if (doc.getType() == DocumentChange.Type.ADDED) {
                            ModelQuiz item = doc.getDocument().toObject(ModelQuiz.class).withId(docID);
                            modelBase.add(item);

                            if (adPos % 5 == 0) {
                                modelBase.add(new ModelAd(nativeAd));
                                adPositionList.add(modelBase.size() - 1);
                                adTotalCount++;
                            }
                            adPos++;

                        }

                    }

                    adapterAllQuiz.notifyDataSetChanged();

                    try {
                        lastVisible = task.getResult().getDocuments().get(task.getResult().size() - 1);
                    } catch (IndexOutOfBoundsException ignored) {
                    }

                    allQuizProgress.setVisibility(View.GONE);
                    canLoadAgain = true;

                    //IF SIZE IS LOWER THAN LIMIT, THAT MEANS NO ANY MORE QUESTION TO LOAD
                    if (task.getResult().size() < limit) {
                        canLoadAgain = false;
                        isLastItemReached = true;
                    }
                    loadNativeAds();
                } else {
                    // A failed page can be asked for again at the next scroll to the end.
                    allQuizProgress.setVisibility(View.GONE);
                    canLoadAgain = true;
                }
            }
        });

    }

    private void loadNativeAds() {
        // Each call replaces the field, so a callback from an older request fails the identity
        // check in onAdLoaded.
        nativeAd = new NativeAd(ActivityQuizCollection.this, ActivityConfig.FB_NATIVE);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            // An error ends the chain; unfilled slots wait until loadNativeAds runs again after
            // another page.
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (nativeAd == null || nativeAd != ad) {
                    // Only the most recently requested ad is placed
                    return;
                }
                // No ad slot left to fill
                if (adTotalSetCount >= adPositionList.size()) {
                    return;
                }
                // Puts the loaded ad into the next unfilled slot and redraws only that row.
                modelBase.set(adPositionList.get(adTotalSetCount), new ModelAd(nativeAd));
                adapterAllQuiz.notifyItemChanged(adPositionList.get(adTotalSetCount));
                adTotalSetCount++;
                // Chains the next request until every placeholder counted so far is filled; e.g. a
                // first page of 8 quizzes has 2 slots, so 2 loads.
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

        // Load an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The action bar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
