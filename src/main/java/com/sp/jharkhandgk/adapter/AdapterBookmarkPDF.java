/*
 * Shows bookmarked PDFs in a RecyclerView, mixing native ad rows (ModelAd items, view type 0) with
 * bookmark rows (ModelBase items, view type 1) in one list passed in by the caller. Each time a
 * holder is created, three parallel TinyDB lists of bookmark IDs, dates and titles are reloaded
 * into fields, and removeBookmarkPDF later edits and writes those lists back. Tapping a row's
 * bookmark icon removes that entry from storage and from the shown list, then asks the fragment to
 * refresh. Tapping the row itself opens ActivityPDFViewer, but only when the matching file is
 * already in the app's download folder.
 */
package com.sp.jharkhandgk.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.snackbar.Snackbar;
import com.sp.jharkhandgk.ActivityPDFViewer;
import com.sp.jharkhandgk.R;
import com.sp.jharkhandgk.extras.TinyDB;
import com.sp.jharkhandgk.fragment.FragmentBookmarkPDF;
import com.sp.jharkhandgk.model.ModelAd;
import com.sp.jharkhandgk.model.ModelBase;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public class AdapterBookmarkPDF extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    TinyDB tinyDB;
    /**
     * This is the caller's own list object, so each removal here also changes the list the caller
     * holds.
     */
    private final ArrayList<Object> modelBase;
    FragmentBookmarkPDF myFragment;
    /**
     * Cached copies of the stored bookmark lists, reloaded on every onCreateViewHolder call. They
     * stay null until the first holder is created, and removeBookmarkPDF edits these copies rather
     * than rereading storage.
     */
    ArrayList<String> listPDFID;
    ArrayList<String> listPDFDate;
    ArrayList<String> listPDFTitle;

    public AdapterBookmarkPDF(Context context, ArrayList<Object> modelBase, FragmentBookmarkPDF myFragment) {
        this.myFragment = myFragment;
        this.modelBase = modelBase;
        this.context = context;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        tinyDB = new TinyDB(context);

        // The three lists are parallel: entry i of each belongs to the same bookmark.
        listPDFID = tinyDB.getListString("Bookmark_pdf_ID");
        listPDFDate = tinyDB.getListString("Bookmark_pdf_date");
        listPDFTitle = tinyDB.getListString("Bookmark_pdf_title");

        // Type 0 gets the ad layout and every other type gets the bookmark layout, matching the
        // two values getItemViewType returns.
        switch (viewType) {
            case 0:
                View viewAd = LayoutInflater.from(context).inflate(R.layout.item_native_category, parent, false);
                return new AdViewHolder(viewAd);

            default:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_bookmark_pdf, parent, false);
                return new ContentItemViewHolder(view);
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        switch (getItemViewType(position)) {
            case 0:
                // The cast holds because getItemViewType returns 0 only for ModelAd items.
                ModelAd modelAd = (ModelAd) modelBase.get(position);
                NativeAd nativeAd = modelAd.getUnifiedNativeAd();

                AdViewHolder adViewHolder = (AdViewHolder) holder;
                // While the item holds no loaded ad, nothing here changes, so the layout stays as
                // inflated, with its shimmer view.
                if (nativeAd != null) {
                    adViewHolder.itemAdShimmer.setVisibility(View.GONE);
                    adViewHolder.myNativeAd.setVisibility(View.VISIBLE);
                    inflateAd(modelAd.getUnifiedNativeAd(), adViewHolder);
                }
                break;

            case 1:
                ContentItemViewHolder itemViewHolder = (ContentItemViewHolder) holder;
                final ModelBase contentItem = (ModelBase) modelBase.get(position);

                long time;
                String finalDateString = null;
                try {
                    time = contentItem.getTimestamp().getTime();
                    finalDateString = DateFormat.format("dd-MM-yyyy h:mma", new Date(time)).toString();
                    itemViewHolder.pdfDate.setText(finalDateString);
                } catch (Exception ignored) {
                }

                itemViewHolder.pdfTitle.setText(contentItem.getTitle());
                final String finalDateStringText = contentItem.getDate();
                itemViewHolder.pdfDate.setText(finalDateStringText);

                // Storage is read again here instead of using the cached list, so the icon
                // reflects the most recently saved bookmarks.
                if (tinyDB.getListString("Bookmark_pdf_ID").contains(contentItem.ModelBaseID)) {
                    itemViewHolder.itemBookmark.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmarked));
                }

                itemViewHolder.itemBookmark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unbookmarking needs no file; only the row tap below needs
                        // "<ID>_<title>_<date>.pdf" in the download folder.
                        // position is captured at bind time, so after an earlier removal it
                        // can point at a different item unless the list has been rebound.
                        removeBookmarkPDF(itemViewHolder, contentItem.ModelBaseID, contentItem.getTitle(), finalDateStringText, position);
                    }
                });

                itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The name joins ID, title and date with underscores: ID "7", title "Set1"
                        // and date "D" give "7_Set1_D.pdf". If no such file exists the tap does
                        // nothing.
                        if (checkIfFileAlreadyExist(contentItem.ModelBaseID + "_" + contentItem.getTitle() + "_" + finalDateStringText + ".pdf")) {
                            // The viewer receives the three parts of the file name as extras.
                            context.startActivity(new Intent(context, ActivityPDFViewer.class)
                                    .putExtra("bookmarkID", contentItem.ModelBaseID)
                                    .putExtra("bookmarkTitle", contentItem.getTitle())
                                    .putExtra("bookmarkDate", finalDateStringText));
                        }
                    }
                });
                break;
        }

    }

    private void inflateAd(NativeAd nativeAd, AdViewHolder adViewHolder) {
        // Detaches the ad from any view it was registered with before, so it can be registered on
        // the freshly inflated layout below.
        nativeAd.unregisterView();

        LinearLayout adView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_native_category_ad, adViewHolder.myNativeAd, false);
        // The layout of an earlier bind is dropped, so a rebound holder shows one ad.
        adViewHolder.myNativeAd.removeAllViews();
        adViewHolder.myNativeAd.addView(adView);

        MediaView adIcon = adView.findViewById(R.id.native_ad_icon);
        TextView adTitle = adView.findViewById(R.id.native_ad_title);
        TextView adSponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);

        adTitle.setText(nativeAd.getAdvertiserName());
        adSponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Registers the whole inflated layout for ad clicks, with the MediaView serving as the ad
        // icon.
        nativeAd.registerViewForInteraction(adView, adIcon);
    }

    @Override
    public int getItemCount() {
        return modelBase.size();
    }

    @Override
    public long getItemId(int position) {
        // The ID is the position itself, so every row after a removed one gets an ID one lower.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a ModelAd is treated as a bookmark row, and onBindViewHolder casts
        // it to ModelBase.
        if (modelBase.get(position) instanceof ModelAd) {
            return 0;
        } else return 1;

    }

    /**
     * Holds the bookmark row's views; of these, onBindViewHolder and removeBookmarkPDF use
     * pdfDate, pdfTitle and itemBookmark.
     */
    public class ContentItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView pdfDate;
        private final TextView pdfTitle;
        private final ProgressBar progressDownload;
        private final TextView item_subject_start_percent;
        private final ImageView itemBookmark;
        private final LinearLayout subjectDownloadView;
        private final TextView downloadStartMb;
        private final TextView downloadTotalMb;

        ContentItemViewHolder(View view) {
            super(view);
            pdfDate = view.findViewById(R.id.item_date);
            pdfTitle = view.findViewById(R.id.item_title);
            itemBookmark = view.findViewById(R.id.itemBookmark);
            downloadStartMb = view.findViewById(R.id.item_subject_start);
            downloadTotalMb = view.findViewById(R.id.item_subject_total);
            progressDownload = view.findViewById(R.id.item_subject_progress);
            subjectDownloadView = view.findViewById(R.id.item_subject_download_view);
            item_subject_start_percent = view.findViewById(R.id.item_subject_start_percent);
        }
    }

    /**
     * Holds the ad container and the shimmer view, which onBindViewHolder hides once a loaded ad
     * is bound.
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

    @SuppressLint("SetTextI18n")
    private void removeBookmarkPDF(ContentItemViewHolder holder, String modelID, String title, String date, int position) {

        // Does nothing when the ID is not in the cached list. The date and title are removed at
        // the ID's index, so bookmarks sharing a date or title keep their own.
        if (listPDFID.contains(modelID)) {

            int index = listPDFID.indexOf(modelID);
            listPDFID.remove(modelID);
            listPDFDate.remove(index);
            listPDFTitle.remove(index);

            tinyDB.putListString("Bookmark_pdf_ID", listPDFID);
            tinyDB.putListString("Bookmark_pdf_date", listPDFDate);
            tinyDB.putListString("Bookmark_pdf_title", listPDFTitle);

            // The snackbar is anchored on the row being removed.
            Snackbar.make(holder.itemView, "PDF removed from bookmark list!", Snackbar.LENGTH_SHORT).show();
            holder.itemBookmark.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark));

            // Removing the item shifts every later item down by one. notifyDataSetChanged after
            // notifyItemRemoved rebinds all rows, so their click listeners capture the new
            // positions.
            modelBase.remove(position);
            notifyItemRemoved(position);
            notifyDataSetChanged();

            myFragment.refreshListCheckup();
        }

    }

    private boolean checkIfFileAlreadyExist(String title) {
        // Looks in the Download folder under the app's external files path, built from the
        // external storage root and the package name. exists() is false for a missing file, so the
        // caller then opens nothing.
        File file = new File(Environment.getExternalStorageDirectory().getPath() +
                File.separator + "Android/data/" + context.getPackageName() + "/files/Download/" + File.separator + title);
        return file.exists();
    }
}
