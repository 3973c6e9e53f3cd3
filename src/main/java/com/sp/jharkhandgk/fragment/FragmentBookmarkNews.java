/*
 * Shows the bookmarked news stored in TinyDB as a list with native ad slots mixed in, rebuilt on
 * every resume. loadAllBookmarks reads four parallel string lists, builds ModelBase items with
 * ModelAd placeholders, reverses the order and records where the placeholders ended up.
 * loadNativeAd then requests Facebook native ads one at a time. Each successful load fills the
 * next recorded slot and requests another until every slot holds an ad.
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
import com.sp.jharkhandgk.adapter.AdapterNews;
import com.sp.jharkhandgk.extras.TinyDB;
import com.sp.jharkhandgk.model.ModelAd;
import com.sp.jharkhandgk.model.ModelBase;

import java.util.ArrayList;
import java.util.Collections;

public class FragmentBookmarkNews extends Fragment {

    RecyclerView rvNews;
    TinyDB tinyDB;
    AdapterNews adapterNews;
    /**
     * Mixed list of ModelBase items and ModelAd slots, shared by the adapter and the ad listener.
     */
    ArrayList<Object> modelBase;
    ArrayList<String> listNewsID, listNewsTitle, listNewsDesc, listNewsDate;
    View bookmarkEmpty;

    public FragmentBookmarkNews() {
        // Required empty public constructor
    }


    NativeAd nativeAd;
    /**
     * adTotalCount is the number of slots built, and adTotalSetCount is how many are filled;
     * adTotalSetCount also indexes adPositionList to find the next slot.
     */
    int adTotalCount = 0;
    int adTotalSetCount = 0;
    /**
     * Never assigned, so every slot starts as a ModelAd wrapping null until a loaded ad replaces
     * it.
     */
    NativeAd unifiedNativeAd = null;
    ArrayList<Integer> adPositionList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_bookmark_news, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tinyDB = new TinyDB(getActivity());
        modelBase = new ArrayList<>();

        // Found through the host activity's view tree, not through the view argument.
        rvNews = getActivity().findViewById(R.id.bookmarkNewsRv);
        bookmarkEmpty = getActivity().findViewById(R.id.bookmarkNewsEmpty);
    }

    private void loadAllBookmarks() {

        // The four lists are parallel: entry i of each belongs to one bookmark, and the loop below
        // indexes them all by the title count.
        listNewsID = tinyDB.getListString("Bookmark_news_ID");
        listNewsTitle = tinyDB.getListString("Bookmark_news_title");
        listNewsDesc = tinyDB.getListString("Bookmark_news_desc");
        listNewsDate = tinyDB.getListString("Bookmark_news_date");

        if (listNewsID != null && listNewsID.size() > 0) {
            bookmarkEmpty.setVisibility(View.GONE);
            rvNews.setVisibility(View.VISIBLE);
            // State is reset because each resume rebuilds the whole list.
            modelBase.clear();
            adPositionList.clear();
            adTotalCount = 0;
            adTotalSetCount = 0;

            // Add news items, with an ad placeholder after every fifth one
            for (int i = 0; i < listNewsTitle.size(); i++) {
                ModelBase model = new ModelBase();
                model.ModelBaseID = listNewsID.get(i);
                model.setTitle(listNewsTitle.get(i));
                model.setDescription(listNewsDesc.get(i));
                model.setDate(listNewsDate.get(i));
                modelBase.add(model);
                // i % 5 == 0 puts a slot after items 0, 5, 10 and so on; with 3 bookmarks the list
                // is item, ad, item, item, so the ad sits at index 1.
                if (i % 5 == 0) {
                    modelBase.add(new ModelAd(unifiedNativeAd));
                    adPositionList.add(modelBase.size() - 1);
                    adTotalCount++;
                }
            }
            Collections.reverse(modelBase);
            // Ad positions were recorded before the list was reversed
            for (int j = 0; j < adPositionList.size(); j++) {
                // Mirrors each index for the reversed list: with 4 entries, the ad at index 1
                // moves to 4 - 1 - 1 = 2.
                adPositionList.set(j, modelBase.size() - 1 - adPositionList.get(j));
            }
            adapterNews = new AdapterNews(getActivity(), modelBase, true);
            rvNews.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvNews.setHasFixedSize(true);
            rvNews.setNestedScrollingEnabled(false);
            rvNews.setAdapter(adapterNews);
            // Starts the chain of ad requests; only one is in flight at a time.
            loadNativeAd();

        } else {
            bookmarkEmpty.setVisibility(View.VISIBLE);
            rvNews.setVisibility(View.GONE);
        }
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

                // Slots fill in adPositionList order, which after mirroring runs from the bottom
                // of the list upward.
                modelBase.set(adPositionList.get(adTotalSetCount), new ModelAd(nativeAd));
                adapterNews.notifyItemChanged(adPositionList.get(adTotalSetCount));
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

    @Override
    public void onResume() {
        super.onResume();
        // Rereading here picks up bookmark changes stored in TinyDB while the fragment was paused.
        loadAllBookmarks();
    }
}
