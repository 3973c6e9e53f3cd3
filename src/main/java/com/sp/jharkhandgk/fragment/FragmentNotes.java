/*
 * Lists PDF notes of one category from the Firestore "Notes" collection, ten at a time, with
 * native ad rows mixed in. onViewCreated resets state and runs getFirstNewsList, and a scroll
 * listener calls loadMoreNewsItems when the scroll view reaches its bottom and canLoadAgain allows
 * it. Both loaders append each document as a ModelBase. After the first note and every fifth note
 * after it, they also append an ad placeholder and record its index in adPositionList.
 * loadNativeAds then fills those placeholders in order, each loaded ad replacing the next unfilled
 * slot and requesting another.
 */
package com.sp.jharkhandgk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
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
import com.sp.jharkhandgk.adapter.AdapterPDF;
import com.sp.jharkhandgk.model.ModelAd;
import com.sp.jharkhandgk.model.ModelBase;

import java.util.ArrayList;

public class FragmentNotes extends Fragment {


    RecyclerView homeFragPDF;
    FirebaseFirestore firebaseFirestore;

    private LottieAnimationView progressBar;
    private AdapterPDF adapterPDF;
    /**
     * A mixed list of ModelBase notes and ModelAd rows given to the adapter. The indexes in
     * adPositionList point into it, so rows are only ever appended, never inserted.
     */
    private ArrayList<Object> modelNotes;

    /**
     * The last document of the most recent non-empty page, which is the cursor that
     * loadMoreNewsItems starts after.
     */
    private DocumentSnapshot lastVisibleNotes;
    NestedScrollView nestedScroll;
    ProgressBar homeFragMore;

    String category;

    View includeNoItem;

    /**
     * Stores the category in the arguments, where onViewCreated reads it; a fragment made with the
     * plain constructor has no arguments there.
     */
    public static final FragmentNotes newInstance(String category)
    {
        FragmentNotes fragment = new FragmentNotes();
        Bundle bundle = new Bundle(1);
        bundle.putString("category", category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pdf_notes, container, false);
    }

    //native ad code
    int adTotalCount = 0, adTotalSetCount = 0;
    /**
     * Placeholder rows are built from this field, which this class never assigns, so each
     * placeholder wraps null until loadNativeAds replaces it.
     */
    NativeAd unifiedNativeAd = null;
    /**
     * Holds the index in modelNotes of each placeholder, in creation order. adTotalCount is its
     * size and adTotalSetCount is how many are filled, so entry adTotalSetCount is the next slot
     * to fill.
     */
    ArrayList<Integer> adPositionList = new ArrayList<>();
    /**
     * Counts notes added across all pages; it drives the every-fifth-note ad rule.
     */
    int adPos;
    /**
     * The ad request most recently started; onAdLoaded ignores any ad that is not this one.
     */
    NativeAd nativeAd;


    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        firebaseFirestore = FirebaseFirestore.getInstance();

        category = getArguments().getString("category");

        //Home fragment PDF sections
        homeFragPDF = view.findViewById(R.id.frag_rv_pdf_note);
        progressBar = view.findViewById(R.id.animation_view_note);
        nestedScroll = view.findViewById(R.id.frag_pdf_nested_note);
        homeFragMore = view.findViewById(R.id.frag_pdf_progress_more_note);
        // This lookup goes through the activity hierarchy rather than the fragment's view.
        includeNoItem = getActivity().findViewById(R.id.item_empty_note);

        //Initialize notes list
        modelNotes = new ArrayList<>();
        // A recreated view starts a new list, so its ad slots and counters start again too.
        adPos = adTotalCount = adTotalSetCount = 0;
        adPositionList.clear();
        nativeAd = null;
        adapterPDF = new AdapterPDF(getActivity(), modelNotes);
        homeFragPDF.setLayoutManager(new LinearLayoutManager(getActivity()));
        homeFragPDF.setHasFixedSize(true);
        homeFragPDF.setAdapter(adapterPDF);
        homeFragPDF.setNestedScrollingEnabled(false);

        getFirstNewsList();


        //On scroll end
        nestedScroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {

                // Measures the last child's bottom minus the visible bottom edge; 0 means the view
                // is scrolled fully to the end. For example, a child bottom of 2400, height 800
                // and scrollY 1600 give 0.
                View view = nestedScroll.getChildAt(nestedScroll.getChildCount() - 1);
                int diff = (view.getBottom() - (nestedScroll.getHeight() + nestedScroll.getScrollY()));

                if(diff == 0){
                    // This is false while a page loads and after a short page. It becomes true
                    // only after a full page or a failed next page, so scroll events cannot start
                    // overlapping requests.
                    if(canLoadAgain) {
                        homeFragMore.setVisibility(View.VISIBLE);
                        loadMoreNewsItems();
                    }
                }

            }
        });
    }


    /**
     * Page size; a page returning exactly this many results is taken to mean more may follow.
     */
    int limit = 10;
    Query listQuery;
    boolean canLoadAgain = false;


    //////////////////////////////////////////////////////NOTE SECTION////////////////////////////////////////
    private void getFirstNewsList() {

        // Paging stays blocked until this first page arrives, which also sets the lastVisibleNotes
        // cursor that loadMoreNewsItems needs.
        canLoadAgain = false;

        // Query the first items
        listQuery = firebaseFirestore.collection("Notes")
                .whereEqualTo("category", category)
                .orderBy("order", Query.Direction.DESCENDING)
                .orderBy("timestamp", Query.Direction.DESCENDING)
                .limit(limit);

        // The query is kept in listQuery so later pages reuse its filter and ordering and only add
        // a cursor.
        listQuery.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {

                    for (DocumentChange doc : task.getResult().getDocumentChanges()) {

                        String id_ = doc.getDocument().getId();

                        //Add Data From Firebase
                        if (doc.getType() == DocumentChange.Type.ADDED) {
                            ModelBase modelBase = doc.getDocument().toObject(ModelBase.class).withId(id_);
                            modelNotes.add(modelBase);

                            //Counter to show ad
                            if(adPos % 5 == 0) {
                                // adPos is the note's zero-based position across all pages, so a
                                // slot follows notes 1, 6, 11 and so on. For a first page of ten,
                                // notes sit at indexes 0, 2-6 and 8-11 and slots at 1 and 7,
                                // giving twelve rows.
                                modelNotes.add(new ModelAd(unifiedNativeAd));
                                // Records the slot's index so a loaded ad later replaces exactly
                                // this row.
                                adPositionList.add(modelNotes.size()-1);
                                adTotalCount++;
                            }
                            adPos++;

                        }

                    }

                    adapterPDF.notifyDataSetChanged();
                    // On an empty page the index size()-1 is -1; otherwise the cursor moves to
                    // this page's last document.
                    try {
                        lastVisibleNotes = task.getResult().getDocuments()
                                .get(task.getResult().size() - 1);
                    } catch (ArrayIndexOutOfBoundsException e) {
                    }

                    //Close Progressbar
                    progressBar.setVisibility(View.GONE);
                    if(task.getResult().size() == 0){
                        includeNoItem.setVisibility(View.VISIBLE);
                    }
                    // A short page leaves canLoadAgain false, so no further page is requested.
                    if(task.getResult().size() == limit) {
                        canLoadAgain = true;
                    }

                    //Ad Setup
                    if(adTotalCount > 0){
                        // The fill chain starts only if the page created at least one slot; a page
                        // with zero notes creates none.
                        loadNativeAds();
                    }

                } else {
                    // A failed first page is shown as empty and leaves paging off.
                    progressBar.setVisibility(View.GONE);
                    includeNoItem.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    /**
     * This runs only after a full page, so lastVisibleNotes holds the previous page's last
     * document and startAfter continues right after it.
     */
    private void loadMoreNewsItems() {

        canLoadAgain = false;

        // Query next items
        Query nextQuery = listQuery.startAfter(lastVisibleNotes).limit(limit);
        nextQuery.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {

                    for (DocumentChange doc : task.getResult().getDocumentChanges()) {
                        String id_ = doc.getDocument().getId();

                        //Add Data From Firebase
                        if (doc.getType() == DocumentChange.Type.ADDED) {
                            ModelBase modelBase = doc.getDocument().toObject(ModelBase.class).withId(id_);
                            modelNotes.add(modelBase);

                            //Counter to show ad
                            if(adPos % 5 == 0) {
                                // The same adPos count continues here, so slots keep falling every
                                // five notes across page boundaries; the eleventh note overall
                                // gets the third slot.
                                modelNotes.add(new ModelAd(unifiedNativeAd));
                                adPositionList.add(modelNotes.size()-1);
                                adTotalCount++;
                            }
                            adPos++;
                        }
                    }


                    adapterPDF.notifyDataSetChanged();
                    try {
                        lastVisibleNotes = task.getResult().getDocuments()
                                .get(task.getResult().size() - 1);
                    } catch (ArrayIndexOutOfBoundsException e) {
                    }

                    //Close Progressbar
                    homeFragMore.setVisibility(View.GONE);

                    // The no-item view shows only when no note is listed at all.
                    if(task.getResult().size() == 0 && modelNotes.isEmpty()){
                        includeNoItem.setVisibility(View.VISIBLE);
                    }
                    if(task.getResult().size() == limit) {
                        canLoadAgain = true;
                    }


                    //Ad Setup: only while a slot still waits for its ad
                    if(adTotalSetCount < adTotalCount){
                        // A chain may already be running. A new request overwrites nativeAd, so
                        // the older request's result is ignored and this request carries the chain
                        // on. This call also resumes a chain that stopped when an ad failed to
                        // load.
                        loadNativeAds();
                    }
                } else {
                    // A failed page can be asked for again at the next scroll end.
                    homeFragMore.setVisibility(View.GONE);
                    canLoadAgain = true;
                }
            }
        });
    }

    //Native ad
    private void loadNativeAds() {

        // Each call makes a new request and overwrites nativeAd, which onAdLoaded compares
        // against.
        nativeAd = new NativeAd(getActivity(), ActivityConfig.FB_NATIVE);

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed

                if (nativeAd == null || nativeAd != ad) {
                    // Race condition, load() called again before last ad was displayed
                }else{
                    // The ad replaces the next unfilled placeholder, and only that row is redrawn.
                    modelNotes.set(adPositionList.get(adTotalSetCount), new ModelAd(nativeAd));
                    adapterPDF.notifyItemChanged(adPositionList.get(adTotalSetCount));
                    adTotalSetCount++;
                    // Requests continue until every recorded slot has an ad. An error ends the
                    // chain, leaving later slots as placeholders until a later page starts a new
                    // one.
                    if(adTotalSetCount != adTotalCount){
                        loadNativeAds();
                    }
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        };

        // Create a native ad request
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }
}
