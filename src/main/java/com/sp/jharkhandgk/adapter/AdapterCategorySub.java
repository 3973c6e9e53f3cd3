/*
 * Lists the items of one subcategory, mixed with native ad rows, in a RecyclerView; the list holds
 * ModelAd and ModelBase objects, and getItemViewType returns 0 for a ModelAd and 1 otherwise,
 * which picks both the layout in onCreateViewHolder and the casts in onBindViewHolder. Ad rows
 * show a shimmer until their ModelAd holds a NativeAd, after which inflateAd fills and registers
 * the ad view. Tapping an item row uses selectedA to choose between ActivityNews, ActivityPDF and
 * ActivityQuizCollection. It sends a title and category looked up in ActivityConfig's four-level
 * arrays by selectedA, selectedB, selectedC and the item's position.
 */
package com.sp.jharkhandgk.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.sp.jharkhandgk.ActivityConfig;
import com.sp.jharkhandgk.ActivityNews;
import com.sp.jharkhandgk.ActivityPDF;
import com.sp.jharkhandgk.R;
import com.sp.jharkhandgk.model.ModelAd;
import com.sp.jharkhandgk.model.ModelBase;
import com.sp.jharkhandgk.quiz.ActivityQuizCollection;

import java.util.ArrayList;

public class AdapterCategorySub extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every element must be a ModelAd or a ModelBase; non-ad elements are cast to ModelBase at
     * bind.
     */
    private final ArrayList<Object> modelBase;
    Context context;
    /**
     * The three indices are fixed for the adapter's life and form the first three levels of the
     * ActivityConfig lookups made on each tap.
     */
    int selectedA;
    int selectedB;
    int selectedC;

    public AdapterCategorySub(Context context, ArrayList<Object> modelBase, int selectedA, int selectedB, int selectedC) {
        this.context = context;
        this.modelBase = modelBase;
        this.selectedA = selectedA;
        this.selectedB = selectedB;
        this.selectedC = selectedC;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Any type other than 0 falls to the item row layout.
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
        int viewType = getItemViewType(position);
        final ModelBase menuItem;

        switch (viewType) {
            case 0:
                //AD
                ModelAd modelAd = (ModelAd) modelBase.get(position);
                NativeAd nativeAd = modelAd.getUnifiedNativeAd();
                AdViewHolder adViewHolder = (AdViewHolder) holder;
                // Until the ad loads, the shimmer shows in place of the ad container.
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
                // Shown one-based: getPosition 0 shows "1".
                listHolder.itemNumber.setText(String.valueOf(menuItem.getPosition() + 1));

                // Set anew at each bind, so a recycled holder uses the final menuItem from its
                // latest bind.
                listHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Logs all four lookup indices under one tag before navigating.
                        Log.d("logCategoryCase", "A - " + selectedA);
                        Log.d("logCategoryCase", "B - " + selectedB);
                        Log.d("logCategoryCase", "C - " + selectedC);
                        Log.d("logCategoryCase", "D - " + menuItem.getPosition());

                        // selectedA picks the destination activity; a value other than 0, 1 or 2
                        // makes the tap start nothing.
                        if (selectedA == 0) {

                            // Both extras use the same four indices, e.g. selectedA 0, selectedB
                            // 1, selectedC 2 and item position 3 read LIST_SECONDARY[0][1][2][3]
                            // and LIST_CATEGORY_ID[0][1][2][3]; an index past an array's end
                            // throws ArrayIndexOutOfBoundsException when the row is tapped.
                            context.startActivity(
                                    new Intent(context, ActivityNews.class)
                                            .putExtra("title", ActivityConfig.LIST_SECONDARY[selectedA][selectedB][selectedC][menuItem.getPosition()])
                                            .putExtra("category", ActivityConfig.LIST_CATEGORY_ID[selectedA][selectedB][selectedC][menuItem.getPosition()])
                            );

                        } else if (selectedA == 1) {

                            // Same lookups as the branch above, with ActivityPDF as the target.
                            context.startActivity(
                                    new Intent(context, ActivityPDF.class)
                                            .putExtra("title", ActivityConfig.LIST_SECONDARY[selectedA][selectedB][selectedC][menuItem.getPosition()])
                                            .putExtra("category", ActivityConfig.LIST_CATEGORY_ID[selectedA][selectedB][selectedC][menuItem.getPosition()])
                            );

                        } else if (selectedA == 2) {

                            // Same lookups again, with ActivityQuizCollection as the target.
                            context.startActivity(
                                    new Intent(context, ActivityQuizCollection.class)
                                            .putExtra("title", ActivityConfig.LIST_SECONDARY[selectedA][selectedB][selectedC][menuItem.getPosition()])
                                            .putExtra("category", ActivityConfig.LIST_CATEGORY_ID[selectedA][selectedB][selectedC][menuItem.getPosition()])
                            );

                        }
                    }
                });
                break;
        }
    }

    /**
     * unregisterView detaches the ad from any earlier view before it is registered again. Each
     * call replaces the old child of myNativeAd with the new one.
     */
    private void inflateAd(NativeAd nativeAd, AdViewHolder holder) {
        nativeAd.unregisterView();

        // Add the Fan Ad data to the ad view.
        @SuppressLint("InflateParams") LinearLayout adView = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.item_native_category_ad, holder.myNativeAd, false);
        holder.myNativeAd.removeAllViews();
        holder.myNativeAd.addView(adView);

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
        // Only the element's class decides the type, so ad rows can sit at any positions.
        if (modelBase.get(position) instanceof ModelAd) {
            return 0; //AD ITEM!
        } else {
            return 1; //DEFAULT ITEM!
        }
    }

    /**
     * Holds the title and number views found once at creation.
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
     * Fields are package-private because onBindViewHolder toggles their visibility.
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
