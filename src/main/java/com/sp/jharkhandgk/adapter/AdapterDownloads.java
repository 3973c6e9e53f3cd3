/*
 * Lists downloaded PDFs mixed with native ad rows in a RecyclerView, and lets the user open or
 * delete each PDF. getItemViewType returns 0 for a ModelAd and 1 otherwise; download rows take
 * their ID, title and date from the ModelDownload title split on underscores. A tap asks
 * ActivityDownloads, which the context must be, to show a fullscreen ad and then starts
 * ActivityPDFViewer. The delete icon and a long press each confirm in a dialog, then delete the
 * file, drop the row and its bookmark through removeItem, which rewrites three parallel TinyDB
 * lists, and call ActivityDownloads.getAllTheDownloadedPDFs. The bookmark lists are loaded in
 * onCreateViewHolder, so removeItem relies on a holder having been created first.
 */
package com.sp.jharkhandgk.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.sp.jharkhandgk.ActivityDownloads;
import com.sp.jharkhandgk.ActivityPDFViewer;
import com.sp.jharkhandgk.R;
import com.sp.jharkhandgk.extras.TinyDB;
import com.sp.jharkhandgk.model.ModelAd;
import com.sp.jharkhandgk.model.ModelDownload;

import java.util.ArrayList;

public class AdapterDownloads extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Mixed list of ModelAd and ModelDownload elements; removeItem removes from this same list
     * object.
     */
    private final ArrayList<Object> modelBase;
    private final Context context;
    TinyDB tinyDB;
    /**
     * Parallel lists: the ID, date and title at one index describe one bookmark, and removeItem
     * removes all three at that index.
     */
    ArrayList<String> listPDFID;
    ArrayList<String> listPDFDate;
    ArrayList<String> listPDFTitle;

    public AdapterDownloads(Context context, ArrayList<Object> modelBase) {
        this.modelBase = modelBase;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The lists are reloaded from TinyDB each time a holder is created, replacing the previous
        // references; they are non-null by the time a row can be clicked, since its holder was
        // created first.
        tinyDB = new TinyDB(context);
        listPDFID = tinyDB.getListString("Bookmark_pdf_ID");
        listPDFDate = tinyDB.getListString("Bookmark_pdf_date");
        listPDFTitle = tinyDB.getListString("Bookmark_pdf_title");

        // 0 marks an ad row; every other type gets the download row layout.
        if (viewType == 0) {
            @SuppressLint("InflateParams") View nativeAdLayout = LayoutInflater.from(context).inflate(R.layout.item_native_category, parent, false);
            return new AdViewHolder(nativeAdLayout);
        } else {
            View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download, parent, false);
            return new MyViewHolder(listItem);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);

        switch (viewType) {
            case 0:
                //AD
                ModelAd modelAd = (ModelAd) modelBase.get(position);
                NativeAd nativeAd = modelAd.getUnifiedNativeAd();
                AdViewHolder adViewHolder = (AdViewHolder) holder;
                // Unlike a loaded ad, a null NativeAd leaves the holder's visibility as inflated
                // or as set by its previous bind.
                if (nativeAd != null) {
                    adViewHolder.itemAdShimmer.setVisibility(View.GONE);
                    adViewHolder.myNativeAd.setVisibility(View.VISIBLE);
                    inflateAd(modelAd.getUnifiedNativeAd(), adViewHolder);
                }
                break;
            case 1:
            default:
                MyViewHolder myViewHolder = (MyViewHolder) holder;
                final ModelDownload modelDownload = (ModelDownload) modelBase.get(position);

                // Shown one-based from the model's zero-based position.
                myViewHolder.countView.setText(String.valueOf(modelDownload.getPosition() + 1));

                // The stored title has the form id_title_date
                String bookmarked_title[] = modelDownload.getTitle().split("_");
                // Split on every underscore: "7_Notes_x.pdf" gives ID "7", title "Notes" and date
                // "x.pdf"; a stored title with fewer than three parts throws
                // ArrayIndexOutOfBoundsException here or below.
                final String xPdfID = bookmarked_title[0];
                final String xPdfTitle = bookmarked_title[1];
                final String xPdfDate = bookmarked_title[2];

                myViewHolder.titleView.setText(xPdfTitle);
                myViewHolder.itemDate.setText(xPdfDate);

                myViewHolder.mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        ((ActivityDownloads) context).showFullscreenAd();

                        // Only the date extra is stripped of ".pdf": date "x.pdf" is sent as "x".
                        context.startActivity(
                                new Intent(context, ActivityPDFViewer.class)
                                        .putExtra("bookmarkID", xPdfID)
                                        .putExtra("bookmarkTitle", xPdfTitle)
                                        .putExtra("bookmarkDate", xPdfDate.replace(".pdf", ""))
                        );

                    }
                });

                myViewHolder.deleteOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The delete icon confirms before doing anything; Cancel only dismisses.
                        new AlertDialog.Builder(context)
                                .setTitle("Delete PDF?")
                                .setPositiveButton("Yes, delete", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The file goes first, then the row and bookmark, then the
                                        // activity reloads its list.
                                        modelDownload.getFile().delete();
                                        // position is the adapter position captured when this row
                                        // was last bound.
                                        removeItem(position, xPdfID, xPdfTitle, xPdfDate);
                                        ActivityDownloads.getAllTheDownloadedPDFs();
                                    }
                                })
                                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .create().show();
                    }
                });

                // Long press runs the same delete steps as the icon, behind a differently worded
                // dialog.
                myViewHolder.mView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        new android.app.AlertDialog.Builder(context)
                                .setTitle("Delete this PDF?")
                                .setMessage("You' re about to delete this PDF, are you sure?")
                                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        modelDownload.getFile().delete();
                                        removeItem(position, xPdfID, xPdfTitle, xPdfDate);
                                        ActivityDownloads.getAllTheDownloadedPDFs();
                                    }
                                })
                                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .create()
                                .show();
                        // Consumed, so the release does not also open the PDF.
                        return true;
                    }
                });

                break;
        }

    }

    @Override
    public int getItemCount() {
        return modelBase.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (modelBase.get(position) instanceof ModelAd) {
            return 0; //AD ITEM!
        } else {
            return 1; //DEFAULT ITEM!
        }
    }

    /**
     * mView is the whole row, which takes both taps and long presses; deleteOption is the separate
     * delete icon.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private final View mView;
        private final TextView countView;
        private final TextView titleView;
        private final TextView itemDate;
        private final ImageView deleteOption;

        public MyViewHolder(View view) {
            super(view);
            mView = view;
            countView = view.findViewById(R.id.item_list_count);
            titleView = view.findViewById(R.id.item_list_title);
            itemDate = view.findViewById(R.id.item_list_date);
            deleteOption = view.findViewById(R.id.item_delete);

        }
    }

    // Removes the item from the list and from the stored bookmarks
    public void removeItem(int position, String xPdfID, String xPdfTitle, String xPdfDate) {

        // The stored bookmarks change only when the ID is present, but the row is removed from
        // modelBase either way.
        if (listPDFID.contains(xPdfID)) {
            // The date and title are removed at the ID's index; xPdfDate still ends in ".pdf".
            int index = listPDFID.indexOf(xPdfID);
            // remove(Object) drops the first match, which is the index indexOf just returned, so
            // with IDs [a, b, c] removing b also drops date and title entry 1.
            listPDFID.remove(xPdfID);
            listPDFDate.remove(index);
            listPDFTitle.remove(index);
            // All three lists are written back so the stored bookmarks stay aligned by index.
            tinyDB.putListString("Bookmark_pdf_ID", listPDFID);
            tinyDB.putListString("Bookmark_pdf_date", listPDFDate);
            tinyDB.putListString("Bookmark_pdf_title", listPDFTitle);
        }
        // The int argument selects remove by index, not by value.
        modelBase.remove(position);
        notifyItemRemoved(position);
        // A full rebind after the removal refreshes the position each row's listeners captured, so
        // later deletes use the shortened list's positions.
        notifyDataSetChanged();

    }

    /**
     * Each bind registers the ad again and replaces the view in myNativeAd with a newly inflated
     * one.
     */
    private void inflateAd(NativeAd nativeAd, AdViewHolder holder) {
        // Releasing the earlier registration lets the ad be registered to the new view below.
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

    /**
     * Fields are package-private because onBindViewHolder shows the ad container and hides the
     * shimmer.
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
