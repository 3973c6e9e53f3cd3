/*
 * Shows a RecyclerView list that mixes native ad rows with category rows, both kept in one list of
 * ModelAd and ModelBase objects. getItemViewType returns 0 for a ModelAd and 1 for anything else,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts both item and holder
 * by that same type. An ad row shows a shimmer placeholder until its ModelAd holds a NativeAd,
 * then inflateAd fills and registers the ad view. Tapping a category row starts
 * ActivityCategorySub with the two indices given to the constructor plus the row item's own
 * position.
 */
package com.sp.jharkhandgk.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.sp.jharkhandgk.ActivityCategorySub;
import com.sp.jharkhandgk.R;
import com.sp.jharkhandgk.model.ModelAd;
import com.sp.jharkhandgk.model.ModelBase;

import java.util.ArrayList;

public class AdapterCategory extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Mixed list read by position; every element must be a ModelAd or a ModelBase, since
     * onBindViewHolder casts each non-ad element to ModelBase.
     */
    private final ArrayList<Object> modelBase;
    Context context;
    int position;
    /**
     * selectedA and selectedB are passed unchanged as extras to ActivityCategorySub on every row
     * tap.
     */
    int selectedA;
    int selectedB;

    public AdapterCategory(Context context, ArrayList<Object> modelBase, int selectedA, int selectedB) {
        this.context = context;
        this.modelBase = modelBase;
        this.selectedA = selectedA;
        this.selectedB = selectedB;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // The type comes from getItemViewType; any value other than 0 falls through to the
        // category row.
        switch (viewType) {
            case 0:
                //AD ITEM
                @SuppressLint("InflateParams") View nativeAdLayout = LayoutInflater.from(context).inflate(R.layout.item_native_category, parent, false);
                holder = new AdViewHolder(nativeAdLayout);
                break;
            case 1:
            default:
                //DEFAULT ITEM
                View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
                holder = new MyListHolder(listItem);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The type is read again from the list, so the casts below match the holder created for
        // this position.
        int viewType = getItemViewType(position);
        final ModelBase menuItem;

        switch (viewType) {
            case 0:
                //AD
                ModelAd modelAd = (ModelAd) modelBase.get(position);
                NativeAd nativeAd = modelAd.getUnifiedNativeAd();
                AdViewHolder adViewHolder = (AdViewHolder) holder;
                // With no loaded ad the shimmer placeholder shows and the ad container is
                // hidden.
                if (nativeAd != null) {
                    adViewHolder.itemAdShimmer.setVisibility(View.GONE);
                    adViewHolder.myNativeAd.setVisibility(View.VISIBLE);
                    inflateAd(modelAd.getUnifiedNativeAd(), adViewHolder);
                } else {
                    adViewHolder.itemAdShimmer.setVisibility(View.VISIBLE);
                    adViewHolder.myNativeAd.setVisibility(View.GONE);
                }
                break;
            case 1:
            default:
                //DEFAULT ITEM
                final MyListHolder listHolder = (MyListHolder) holder;
                menuItem = (ModelBase) modelBase.get(position);
                listHolder.listItem.setText(menuItem.getTitle());
                // getPosition is zero-based and the row shows it one-based: an item with position
                // 2 shows "3".
                listHolder.itemNumber.setText(String.valueOf(menuItem.getPosition() + 1));

                // A new listener is set at each bind, so a recycled holder always opens the item
                // it was last bound to.
                listHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // selectedC is the item's own position, not the adapter position, so ad
                        // rows do not shift it: an item at adapter index 1 behind one ad, with
                        // getPosition 0, sends selectedC 0.
                        context.startActivity(
                                new Intent(context, ActivityCategorySub.class)
                                        .putExtra("selectedA", selectedA)
                                        .putExtra("selectedB", selectedB)
                                        .putExtra("selectedC", menuItem.getPosition())
                        );
                    }
                });
                break;
        }
    }

    /**
     * Unregistering first lets the same NativeAd be registered to a newly inflated view. The new
     * view replaces any earlier children of myNativeAd, so a rebound holder shows one ad view.
     */
    private void inflateAd(NativeAd nativeAd, AdViewHolder holder) {
        nativeAd.unregisterView();

        // Add the Fan Ad data to the ad view.
        @SuppressLint("InflateParams") LinearLayout adView = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.item_native_category_ad, holder.myNativeAd, false);
        holder.myNativeAd.removeAllViews();
        holder.myNativeAd.addView(adView);

        // These IDs are looked up in item_native_category_ad, which the cast above requires to
        // have a LinearLayout root.
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdSponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the ad view with its icon.
        nativeAd.registerViewForInteraction(adView, nativeAdIcon);
    }

    @Override
    public int getItemCount() {
        return modelBase.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the element's class decides the type; a null element is typed 1 since instanceof is
        // false for null.
        if (modelBase.get(position) instanceof ModelAd) {
            return 0; //AD ITEM!
        } else {
            return 1; //DEFAULT ITEM!
        }
    }

    /**
     * Holds the title and number views, looked up once when the holder is created.
     */
    public class MyListHolder extends RecyclerView.ViewHolder {

        private final TextView listItem;
        private final TextView itemNumber;

        MyListHolder(View itemView) {
            super(itemView);
            listItem = itemView.findViewById(R.id.item_title);
            itemNumber = itemView.findViewById(R.id.item_nos);
        }
    }

    /**
     * Fields are package-private so the adapter can toggle the ad container and shimmer during
     * bind.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        NativeAdLayout myNativeAd;
        LinearLayout itemAdShimmer;

        AdViewHolder(View itemAdView) {
            super(itemAdView);
            myNativeAd = itemAdView.findViewById(R.id.myNativeAd);
            itemAdShimmer = itemAdView.findViewById(R.id.itemAdShimmer);
        }
    }
}
