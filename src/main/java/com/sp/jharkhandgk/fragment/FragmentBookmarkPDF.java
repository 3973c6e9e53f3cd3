/*
 * Shows bookmarked PDFs stored in TinyDB as a list with native ad slots mixed in, rebuilt on every
 * resume and whenever refreshListCheckup is called. loadAllBookmarks reads three parallel string
 * lists, builds ModelBase items with ModelAd placeholders, reverses the order and records where
 * the placeholders ended up. loadNativeAd then requests Facebook native ads one at a time, each
 * successful load filling the next recorded slot. The adapter is given this fragment, so it can
 * reach refreshListCheckup.
 */
package com.sp.jharkhandgk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.sp.jharkhandgk.ActivityConfig;
import com.sp.jharkhandgk.R;
import com.sp.jharkhandgk.adapter.AdapterBookmarkPDF;
import com.sp.jharkhandgk.extras.TinyDB;
import com.sp.jharkhandgk.model.ModelAd;
import com.sp.jharkhandgk.model.ModelBase;

import java.util.ArrayList;
import java.util.Collections;

public class FragmentBookmarkPDF extends Fragment {

    TinyDB tinyDB;
    RecyclerView rvPdf;
    AdapterBookmarkPDF adapterPDF;
    ArrayList<String> listPDFID, listPDFTitle, listPDFDate;
    View bookmarkEmpty;
    /**
     * Mixed list of ModelBase items and ModelAd slots, changed in place by the ad listener after
     * the adapter holds it.
     */
    ArrayList<Object> modelBase;

    public FragmentBookmarkPDF() {
        // Required empty public constructor
    }

    NativeAd nativeAd;
    /**
     * adTotalCount counts slots built and adTotalSetCount counts slots filled; adTotalSetCount
     * also indexes adPositionList for the next slot.
     */
    int adTotalCount = 0;
    int adTotalSetCount = 0;
    /**
     * Never assigned, so every slot starts as a ModelAd wrapping null.
     */
    NativeAd unifiedNativeAd = null;
    ArrayList<Integer> adPositionList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_bookmark_pdf, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tinyDB = new TinyDB(getActivity());
        modelBase = new ArrayList<>();

        // Starting with empty lists lets the first loadAllBookmarks call clear them before any
        // read has happened.
        listPDFID = new ArrayList<>();
        listPDFDate = new ArrayList<>();
        listPDFTitle = new ArrayList<>();

        rvPdf = getActivity().findViewById(R.id.bookmarkPDFRv);
        bookmarkEmpty = getActivity().findViewById(R.id.bookmarkPDFEmpty);
    }

    private void loadAllBookmarks() {

        // Empties the previous list objects, which the reads below then replace with the stored
        // ones.
        listPDFID.clear();
        listPDFDate.clear();
        listPDFTitle.clear();

        listPDFID = tinyDB.getListString("Bookmark_pdf_ID");
        listPDFDate = tinyDB.getListString("Bookmark_pdf_date");
        listPDFTitle = tinyDB.getListString("Bookmark_pdf_title");

        if (listPDFID != null && listPDFID.size() > 0) {
            bookmarkEmpty.setVisibility(View.GONE);
            rvPdf.setVisibility(View.VISIBLE);
            modelBase.clear();
            adPositionList.clear();
            adTotalCount = 0;
            adTotalSetCount = 0;
            // Loops over the title count and reads the ID and date lists at the same i, so those
            // lists must be at least as long.
            for (int i = 0; i < listPDFTitle.size(); i++) {
                ModelBase model = new ModelBase();
                model.ModelBaseID = this.listPDFID.get(i);
                model.setTitle(listPDFTitle.get(i));
                model.setDate(listPDFDate.get(i));
                modelBase.add(model);
                // A slot follows items 0, 5, 10 and so on.
                if (i % 5 == 0) {
                    modelBase.add(new ModelAd(unifiedNativeAd));
                    adPositionList.add(modelBase.size() - 1);
                    adTotalCount++;
                }
            }
            Collections.reverse(modelBase);
            // Ad positions were recorded before the list was reversed
            for (int j = 0; j < adPositionList.size(); j++) {
                // With 7 bookmarks, slots follow i = 0 and i = 5 at indices 1 and 7 of 9 entries;
                // mirroring gives 9 - 1 - 1 = 7 and 9 - 1 - 7 = 1.
                adPositionList.set(j, modelBase.size() - 1 - adPositionList.get(j));
            }
            adapterPDF = new AdapterBookmarkPDF(getActivity(), modelBase, FragmentBookmarkPDF.this);
            rvPdf.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvPdf.setHasFixedSize(true);
            rvPdf.setAdapter(adapterPDF);
            rvPdf.setNestedScrollingEnabled(false);
            // Starts the chain of ad requests; only one is in flight at a time.
            loadNativeAd();
        } else {
            bookmarkEmpty.setVisibility(View.VISIBLE);
            rvPdf.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAllBookmarks();
    }

    private void loadNativeAd() {
        /*---------------- Facebook ------------------*/
        nativeAd = new NativeAd(getActivity(), ActivityConfig.FB_NATIVE);
        // Set a listener to get notified on changes or when the native ad is clicked
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {


                // Ignore callbacks for an ad that is no longer the current one
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }

                // Slots fill in adPositionList order, from the bottom of the reversed list upward.
                modelBase.set(adPositionList.get(adTotalSetCount), new ModelAd(nativeAd));
                adapterPDF.notifyItemChanged(adPositionList.get(adTotalSetCount));
                adTotalSetCount++;
                // Each new request replaces nativeAd, so late callbacks from an earlier ad fail
                // the check above.
                if (adTotalSetCount != adTotalCount)
                    loadNativeAd();

            }

            // A failed load requests nothing further, so the chain ends and the remaining slots
            // stay empty.
            @Override
            public void onError(Ad ad, AdError error) {
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }
        };

        // Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    /**
     * Rebuilds the list on request from outside the fragment; it rereads the stored lists, then
     * loadAllBookmarks clears and rereads them again before rebuilding the view.
     */
    public void refreshListCheckup()
    {
        listPDFID.clear();
        listPDFDate.clear();
        listPDFTitle.clear();

        listPDFID = tinyDB.getListString("Bookmark_pdf_ID");
        listPDFDate = tinyDB.getListString("Bookmark_pdf_date");
        listPDFTitle = tinyDB.getListString("Bookmark_pdf_title");
        loadAllBookmarks();
    }
}
