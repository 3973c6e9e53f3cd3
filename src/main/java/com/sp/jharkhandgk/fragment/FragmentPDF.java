/*
 * Shows a paged list of PDF entries for one category from Firestore, with native ad slots mixed
 * into the same list. onViewCreated builds the list and adapter and fetches the first page, then
 * watches the scroll view so that reaching its bottom fetches the next page after the last
 * document seen. Each fetched document is appended to the shared list, and a placeholder ad entry
 * follows the first item and every fifth after it, with its index recorded. When a page lands and
 * reserved slots are still empty, loadNativeAds requests ads one at a time, each success filling
 * the next recorded slot and starting the next request. canLoadAgain lets only one page request
 * run at a time and stops paging after a short page.
 */
package com.sp.jharkhandgk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class FragmentPDF extends Fragment {

    FirebaseFirestore firebaseFirestore;

    private AdapterPDF adapterPDF;
    /**
     * Shared with the adapter and holds both ModelBase items and ModelAd entries, so its indexes
     * count ad slots too.
     */
    private ArrayList<Object> modelBase;
    private LottieAnimationView progressBar;
    /**
     * Last document of the most recent page; the next page query starts after it.
     */
    private DocumentSnapshot lastVisiblePDF;

    NativeAd nativeAd;

    RecyclerView homeFragPDF;
    ProgressBar homeFragMore;
    NestedScrollView nestedScroll;
    View includeNoItem;
    String category;
    /**
     * adPos counts documents added so far, adTotalCount counts reserved ad slots and
     * adTotalSetCount counts slots already filled; slots are filled in the order they were
     * reserved.
     */
    int adPos = 0;
    int adTotalCount = 0;
    int adTotalSetCount = 0;
    /**
     * List indexes of reserved ad slots in reservation order; onAdLoaded uses adTotalSetCount as
     * its index into this list.
     */
    ArrayList<Integer> adPositionList = new ArrayList<>();
    /**
     * Never assigned in this class, so placeholder slots start out holding null.
     */
    NativeAd unifiedNativeAd = null;

    Query listQuery;
    int limit = 10;

    /**
     * True only while no page request is running and the last page came back full.
     */
    boolean canLoadAgain = false;


    public FragmentPDF() {
    }

    /**
     * The category stored here is read back in onViewCreated and filters the Firestore query.
     */
    public static final FragmentPDF newInstance(String category) {
        FragmentPDF fragment = new FragmentPDF();
        final Bundle bundle = new Bundle(1);
        bundle.putString("category", category);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pdf_pdf, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        firebaseFirestore = FirebaseFirestore.getInstance();
        category = getArguments().getString("category");

        homeFragPDF = view.findViewById(R.id.frag_rv_pdf_pdf);
        progressBar = view.findViewById(R.id.animation_view_pdf);
        nestedScroll = view.findViewById(R.id.frag_pdf_nested_pdf);
        homeFragMore = view.findViewById(R.id.frag_pdf_progress_more_pdf);
        // Looked up among the activity's views, not in this fragment's layout.
        includeNoItem = getActivity().findViewById(R.id.item_empty_pdf);


        modelBase = new ArrayList<>();
        // A recreated view starts a new list, so its ad slots and counters start again too.
        adPos = adTotalCount = adTotalSetCount = 0;
        adPositionList.clear();
        nativeAd = null;
        adapterPDF = new AdapterPDF(getActivity(), modelBase);
        homeFragPDF.setLayoutManager(new LinearLayoutManager(getActivity()));
        homeFragPDF.setHasFixedSize(true);
        homeFragPDF.setAdapter(adapterPDF);
        homeFragPDF.setNestedScrollingEnabled(false);

        getFirstNewsList();

        // Load the next page once the scroll view reaches its bottom
        nestedScroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The scroll view's last child is its content; the bottom is reached when that
                // content's bottom equals the scroll offset plus the view's height.
                int contentBottom = nestedScroll.getChildAt(nestedScroll.getChildCount() - 1).getBottom();
                int visibleBottom = nestedScroll.getHeight() + nestedScroll.getScrollY();

                // canLoadAgain stops repeated scroll events at the bottom from starting a second
                // request while one is running.
                if (contentBottom - visibleBottom == 0 && canLoadAgain) {
                    homeFragMore.setVisibility(View.VISIBLE);
                    loadMoreNewsItems();
                }
            }
        });

    }


    private void getFirstNewsList() {

        canLoadAgain = false;

        // Sorted by order, then by timestamp, ten per page; listQuery is kept so later pages reuse
        // the same filter and ordering.
        listQuery = firebaseFirestore.collection("PDF")
                .whereEqualTo("category", category)
                .orderBy("order", Query.Direction.DESCENDING)
                .orderBy("timestamp", Query.Direction.DESCENDING)
                .limit(limit);

        listQuery.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {

                if (task.isSuccessful()) {

                    for (DocumentChange documentChanges : task.getResult().getDocumentChanges()) {

                        String documentId = documentChanges.getDocument().getId();

                        // Only ADDED changes become list entries.
                        if (documentChanges.getType() == DocumentChange.Type.ADDED) {

                            ModelBase model = documentChanges.getDocument().toObject(ModelBase.class)
                                    .withId(documentId);

                            modelBase.add(model);

                            // Reserve an ad slot after every fifth item; it is filled once an ad loads
                            if (adPos % 5 == 0) {
                                modelBase.add(new ModelAd(unifiedNativeAd));
                                // Example: in an empty list the first item lands at index 0 and
                                // its slot at 1, items two to six take indexes 2 to 6, and the
                                // slot after the sixth item is recorded as 7.
                                adPositionList.add(modelBase.size()-1);
                                adTotalCount++;
                            }

                            adPos++;

                        }

                    }

                    // The whole list is reported as changed because both items and slots were
                    // appended.
                    adapterPDF.notifyDataSetChanged();

                    try {
                        lastVisiblePDF = task.getResult().getDocuments().get(task.getResult().size() - 1);
                    } catch (ArrayIndexOutOfBoundsException ignored) {}


                    progressBar.setVisibility(View.GONE);

                    if (task.getResult().size() == 0) {
                        includeNoItem.setVisibility(View.VISIBLE);
                    }

                    // A full page means more may follow; a shorter page leaves paging off.
                    if (task.getResult().size() == limit) {
                        canLoadAgain = true;
                    }

                    // Ads are requested only when at least one reserved slot exists to fill.
                    if (adTotalCount > 0) {
                        loadNativeAds();
                    }

                } else {
                    progressBar.setVisibility(View.GONE);
                    includeNoItem.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    private void loadMoreNewsItems() {

        canLoadAgain = false;

        // The next page starts after the last document of the previous page and keeps the same
        // filter and order.
        Query nextQuery = listQuery.startAfter(lastVisiblePDF).limit(limit);

        nextQuery.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {

                if (task.isSuccessful()) {

                    for (DocumentChange documentChanges : task.getResult().getDocumentChanges()) {

                        String documentId = documentChanges.getDocument().getId();

                        if (documentChanges.getType() == DocumentChange.Type.ADDED) {

                            ModelBase model = documentChanges.getDocument().toObject(ModelBase.class)
                                    .withId(documentId);

                            modelBase.add(model);

                            if (adPos % 5 == 0) {
                                modelBase.add(new ModelAd(unifiedNativeAd));
                                adPositionList.add(modelBase.size()-1);
                                adTotalCount++;
                            }

                            adPos++;

                        }

                    }

                    adapterPDF.notifyDataSetChanged();

                    try {
                        lastVisiblePDF = task.getResult().getDocuments().get(task.getResult().size() - 1);
                    } catch (ArrayIndexOutOfBoundsException ignored) {}

                    homeFragMore.setVisibility(View.GONE);

                    // Paging resumes unless this page was short, which marks the end of the
                    // results.
                    canLoadAgain = true;

                    if (task.getResult().size() < limit) {
                        canLoadAgain = false;
                    }
                    // Ads are requested while a reserved slot still waits for one, short page or not.
                    if (adTotalSetCount < adTotalCount) {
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

    private void loadNativeAds() {
        // Each call replaces nativeAd, so only the listener of the newest request can pass the
        // check in onAdLoaded.
        nativeAd = new NativeAd(getActivity(), ActivityConfig.FB_NATIVE);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            // A failed ad ends this chain; the remaining slots are tried again after the next page
            // loads.
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {


                // Ignores callbacks for any ad other than the current request.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }

                // Fills the oldest unfilled slot; for example, with slots at [1, 7] and one
                // already filled, this writes index 7.
                modelBase.set(adPositionList.get(adTotalSetCount),
                        new ModelAd(nativeAd));

                adapterPDF.notifyItemChanged(adPositionList.get(adTotalSetCount));

                adTotalSetCount++;

                // Chains the next request until every reserved slot is filled.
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
}
