/*
 * Binds a mixed list into a RecyclerView, where entries that are ModelAd become native ad rows and
 * every other entry is cast to ModelBase and shown as a news row with date, image and title.
 * getItemViewType picks the row kind from each entry's runtime type, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills it. The savedNews flag, fixed at construction,
 * switches between bookmarked news and live news. Bookmarked news uses the stored date string and
 * a local image file named by ID. Live news formats the date from a timestamp and loads the image
 * from the item's image string. Tapping a news row opens ActivityNewsDetail with the row's fields
 * as extras.
 */
package com.sp.jharkhandgk.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.sp.jharkhandgk.ActivityNewsDetail;
import com.sp.jharkhandgk.R;
import com.sp.jharkhandgk.model.ModelAd;
import com.sp.jharkhandgk.model.ModelBase;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdapterNews extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes produced by getItemViewType and checked by onCreateViewHolder and
     * onBindViewHolder; any entry that is not a ModelAd gets CONTENT_CATEGORY.
     */
    private static final int AD_CATEGORY = 0;
    private static final int CONTENT_CATEGORY = 1;

    /**
     * The caller's list is kept by reference, and each entry must be a ModelAd or a ModelBase, or
     * the cast in onBindViewHolder fails.
     */
    ArrayList<Object> modelBase;
    Context context;
    /**
     * Fixed for the adapter's lifetime and also passed to ActivityNewsDetail on each tap.
     */
    boolean savedNews = false;

    public AdapterNews(Context context, ArrayList<Object> recyclerData, boolean savedNews) {
        this.savedNews = savedNews;
        this.modelBase = recyclerData;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type except AD_CATEGORY gets a news row.
        if (viewType != AD_CATEGORY) {
            View view;
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
            return new ContentItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_native_news, parent, false);
            return new AdViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder rawHolder, int position) {
        int viewType = getItemViewType(position);

        switch (viewType) {
            case AD_CATEGORY:
                ModelAd adCategoryItem = (ModelAd) modelBase.get(position);
                com.facebook.ads.NativeAd unifiedNativeAd = adCategoryItem.getUnifiedNativeAd();
                final AdViewHolder adHolder = (AdViewHolder) rawHolder;

                if (unifiedNativeAd != null) {
                    adHolder.itemAdShimmer.setVisibility(View.GONE);
                    adHolder.myNativeAd.setVisibility(View.VISIBLE);

                    // Each bind replaces the ad layout in myNativeAd, so a recycled holder shows
                    // one layout.
                    inflateAd(adCategoryItem.getUnifiedNativeAd(), adHolder);
                } else {
                    // The slot's ad has not loaded yet, so the shimmer placeholder shows and the
                    // ad container is hidden; a recycled holder therefore shows no earlier ad.
                    adHolder.itemAdShimmer.setVisibility(View.VISIBLE);
                    adHolder.myNativeAd.setVisibility(View.GONE);
                }
                break;
            case CONTENT_CATEGORY:
                ContentItemViewHolder contentItemHolder = (ContentItemViewHolder) rawHolder;
                final ModelBase contentItem = (ModelBase) modelBase.get(position);
                String dateString = null;

                // Saved news already carries its date as display text, so it is shown unchanged.
                if (savedNews) {
                    dateString = contentItem.getDate();
                    contentItemHolder.newsDate.setText(dateString);
                } else {
                    // A null timestamp throws here; the date view is then cleared, so a recycled
                    // holder shows no earlier date.
                    try {
                        final long rawTimestamp = contentItem.getTimestamp().getTime();
                        Date date = new Date(rawTimestamp);
                        // The two replaces only uppercase a lowercase marker, so 2:07pm becomes
                        // 2:07PM; a marker in any other form is left as it is.
                        dateString = DateFormat.format("dd-MM-yyyy h:mma", date).toString().replace("am", "AM").replace("pm", "PM");
                        contentItemHolder.newsDate.setText(dateString);
                    } catch (Exception e) {
                        contentItemHolder.newsDate.setText("");
                    }
                }

                if (savedNews) {
                    // A bookmarked image is looked up as "<ModelBaseID>.jpg" in Bookmark/News
                    // under the app's external files folder, and the placeholder shows while it
                    // loads.
                    File imagePath = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "Android/data/" + context.getPackageName() + "/files/Bookmark/News");
                    File file = new File(imagePath, contentItem.ModelBaseID + ".jpg");

                    Glide
                            .with(context)
                            .load(file)
                            .placeholder(R.drawable.bg_placeholder_news)
                            .into(contentItemHolder.newsImage);
                } else {
                    if (contentItem.getImage().length() > 8) {
                        Glide
                                .with(context)
                                .load(contentItem.getImage())
                                .placeholder(R.drawable.bg_placeholder_news)
                                .into(contentItemHolder.newsImage);
                    } else {
                        Glide
                                .with(context)
                                .load(R.drawable.bg_placeholder_news)
                                .placeholder(R.drawable.bg_placeholder_news)
                                .into(contentItemHolder.newsImage);
                    }
                }

                contentItemHolder.newsTitle.setText(contentItem.getTitle());

                // Copied to a local so the listener can capture it; for live news it stays null
                // when the timestamp could not be read.
                String finalDateStringText = dateString;
                // The listener is set again on every bind, so a recycled row opens the item it now
                // shows.
                rawHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(new Intent(context, ActivityNewsDetail.class)
                                .putExtra("savedNews", savedNews)
                                .putExtra("newsID", contentItem.ModelBaseID)
                                .putExtra("date", finalDateStringText)
                                .putExtra("title", contentItem.getTitle())
                                .putExtra("description", contentItem.getDescription())
                                .putExtra("image", contentItem.getImage()));
                    }
                });
                break;
        }
    }

    /**
     * Builds a fresh ad layout inside the holder's container, fills the title with the advertiser
     * name and the body with the ad text, and registers the layout with the ad SDK along with its
     * media and icon views.
     */
    private void inflateAd(com.facebook.ads.NativeAd nativeAd, AdViewHolder adHolder) {

        // Unregister last ad
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        LinearLayout nativeAdLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_native_news_ad, adHolder.myNativeAd, false);
        adHolder.myNativeAd.removeAllViews();
        adHolder.myNativeAd.addView(nativeAdLayout);

        // Create native UI using the ad metadata.
        MediaView nativeAdIconView = nativeAdLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdBody = nativeAdLayout.findViewById(R.id.native_ad_body);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title goes into the clickable list passed to registerViewForInteraction below.
        clickableViews.add(nativeAdTitle);

        // Register the title to listen for clicks.
        nativeAd.registerViewForInteraction(
                nativeAdLayout, nativeAdMedia, nativeAdIconView, clickableViews);
    }

    @Override
    public int getItemCount() {
        return modelBase.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The kind is decided per position, so ads and news can be interleaved in any order.
        if (modelBase.get(position) instanceof ModelAd) {
            return AD_CATEGORY;
        } else {
            return CONTENT_CATEGORY;
        }
    }

    /**
     * The position serves as the ID, so an entry's ID changes whenever an earlier entry is added
     * or removed.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Ad rows: myNativeAd receives the layout built by inflateAd, and itemAdShimmer is the loading
     * placeholder shown while the slot's ad is null.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        NativeAdLayout myNativeAd;
        LinearLayout itemAdShimmer;

        AdViewHolder(View view) {
            super(view);
            myNativeAd = view.findViewById(R.id.myNativeAd);
            itemAdShimmer = view.findViewById(R.id.itemAdShimmer);
        }
    }

    /**
     * News rows cache the date, title and image views, which are looked up once per inflated row.
     */
    public class ContentItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView newsDate, newsTitle;
        private final ImageView newsImage;

        ContentItemViewHolder(View view) {
            super(view);
            newsDate = view.findViewById(R.id.item_date);
            newsTitle = view.findViewById(R.id.item_title);
            newsImage = view.findViewById(R.id.item_image);
        }
    }
}
