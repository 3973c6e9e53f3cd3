/*
 * Shows a mixed list of native ad rows and PDF rows, and handles downloading, opening and
 * bookmarking each PDF. A PDF counts as downloaded when a file named
 * "<ModelBaseID>_<title>_<date>.pdf" exists in the app's external Download folder. The same name
 * is built in onBindViewHolder, in both click listeners and in downloadFile, so these must stay in
 * step. Tapping a row opens ActivityPDFViewer if the file exists, or otherwise downloads it and
 * opens it on completion. Tapping the bookmark icon toggles the bookmark if the file exists, or
 * otherwise downloads the file and then bookmarks it. Bookmarks are three parallel string lists
 * kept in TinyDB, and tinyDB is first set in onCreateViewHolder, which RecyclerView runs before
 * any bind.
 */
package com.sp.jharkhandgk.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.snackbar.Snackbar;
import com.sp.jharkhandgk.ActivityPDFViewer;
import com.sp.jharkhandgk.R;
import com.sp.jharkhandgk.extras.HelperProgress;
import com.sp.jharkhandgk.extras.TinyDB;
import com.sp.jharkhandgk.model.ModelAd;
import com.sp.jharkhandgk.model.ModelBase;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public class AdapterPDF extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int AD_CATEGORY = 0;
    private static final int CONTENT_CATEGORY = 1;

    /**
     * Index i in each of the three lists belongs to the same bookmark: ID, date and title.
     */
    TinyDB tinyDB;
    ArrayList<String> listPDFID, listPDFDate, listPDFTitle;
    /**
     * The caller's list is held by reference; entries must be ModelAd or ModelBase for the casts
     * in onBindViewHolder.
     */
    private final ArrayList<Object> modelBase;
    Context context;

    public AdapterPDF(Context context, ArrayList<Object> recyclerData) {
        this.modelBase = recyclerData;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The bookmark lists are loaded from TinyDB here and again by addRemoveBookmarkPDF, so a
        // toggle edits what is saved now, bookmarks made in another list or screen included.
        tinyDB = new TinyDB(context);
        listPDFID = tinyDB.getListString("Bookmark_pdf_ID");
        listPDFDate = tinyDB.getListString("Bookmark_pdf_date");
        listPDFTitle = tinyDB.getListString("Bookmark_pdf_title");

        // Every view type except AD_CATEGORY gets a PDF row.
        if (viewType != AD_CATEGORY) {
            View view;
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pdf, parent, false);
            return new ContentItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_native_category, parent, false);
            return new AdViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder rawHolder, int position) {
        final int viewType = getItemViewType(position);

        switch (viewType) {
            case AD_CATEGORY:
                final ModelAd adCategoryItem = (ModelAd) modelBase.get(position);
                com.facebook.ads.NativeAd unifiedNativeAd = adCategoryItem.getUnifiedNativeAd();
                final AdViewHolder adHolder = (AdViewHolder) rawHolder; //-----------------------------------------------ViewHolderAds

                // The ad layout is built only once the slot's ad has loaded.
                if (unifiedNativeAd != null) {
                    adHolder.itemAdShimmer.setVisibility(View.GONE);
                    adHolder.myNativeAd.setVisibility(View.VISIBLE);

                    inflateAd(adCategoryItem.getUnifiedNativeAd(), adHolder);
                }
                break;
            case CONTENT_CATEGORY:
                final ContentItemViewHolder contentItemHolder = (ContentItemViewHolder) rawHolder; //-----------------------------------------------ViewHolderItems
                final ModelBase contentItem = (ModelBase) modelBase.get(position);
                // Starts empty, so a null or failing timestamp leaves "" as the date part of the
                // file name and of the bookmark.
                String dateString = "";

                try {
                    final long rawTimestamp = contentItem.getTimestamp().getTime();
                    Date date = new Date(rawTimestamp);
                    // The am/pm marker is not uppercased here, and this exact string becomes part
                    // of the file name, so changing the format changes which files count as
                    // downloaded.
                    dateString = DateFormat.format("dd-MM-yyyy h:mma", date).toString();
                    contentItemHolder.pdfDate.setText(dateString);
                } catch (Exception ignored) {
                }

                contentItemHolder.pdfTitle.setText(contentItem.getTitle());

                // if item is bookmarked earlier
                if (tinyDB.getListString("Bookmark_pdf_ID").contains(contentItem.ModelBaseID)) {
                    contentItemHolder.itemBookmark.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmarked));
                } else {
                    contentItemHolder.itemBookmark.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark));
                }

                // if PDF already downloaded
                if (checkIfFileAlreadyExist(contentItem.ModelBaseID + "_" + contentItem.getTitle() + "_" + dateString + ".pdf")) {
                    contentItemHolder.itemDownload.setVisibility(View.GONE);
                } else {
                    contentItemHolder.itemDownload.setVisibility(View.VISIBLE);
                }

                // Captured by both listeners, which rebuild the file name at click time, so a
                // download that finished after this bind is seen.
                String finalDateString = dateString;
                // Bookmarking requires the file: if it is missing, downloadFile runs with
                // saveBookmark true, which bookmarks on completion and does not open the viewer.
                contentItemHolder.itemBookmark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (checkIfFileAlreadyExist(contentItem.ModelBaseID + "_" + contentItem.getTitle() + "_" + finalDateString + ".pdf")) {
                            addRemoveBookmarkPDF(contentItemHolder, contentItem.ModelBaseID, contentItem.getTitle(), finalDateString);
                        } else {
                            downloadFile(contentItemHolder, contentItem, finalDateString, true);
                        }
                    }
                });

                // The viewer gets the ID, title and date that make up the file name.
                contentItemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (checkIfFileAlreadyExist(contentItem.ModelBaseID + "_" + contentItem.getTitle() + "_" + finalDateString + ".pdf")) {
                            context.startActivity(new Intent(context, ActivityPDFViewer.class)
                                    .putExtra("bookmarkID", contentItem.ModelBaseID)
                                    .putExtra("bookmarkTitle", contentItem.getTitle())
                                    .putExtra("bookmarkDate", finalDateString));
                        } else {
                            downloadFile(contentItemHolder, contentItem, finalDateString, false);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Builds the category ad layout inside the holder's container, sets the advertiser name and
     * sponsored label, and registers the layout with the ad SDK together with its icon view,
     * passing no clickable list.
     */
    private void inflateAd(com.facebook.ads.NativeAd nativeAd, AdViewHolder adHolder) {

        // Unregister last ad
        nativeAd.unregisterView();

        // Add the Ad view into the ad container, in place of the one a rebound holder shows.
        LinearLayout nativeAdLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_native_category_ad, adHolder.myNativeAd, false);
        adHolder.myNativeAd.removeAllViews();
        adHolder.myNativeAd.addView(nativeAdLayout);

        // Create native UI using the ad metadata.
        MediaView nativeAdIconView = nativeAdLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdLayout.findViewById(R.id.native_ad_title);
        TextView nativeAdSponsoredLabel = nativeAdLayout.findViewById(R.id.native_ad_sponsored_label);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdSponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the ad layout to listen for clicks.
        nativeAd.registerViewForInteraction(
                nativeAdLayout, nativeAdIconView);
    }

    @Override
    public int getItemCount() {
        return modelBase.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The kind is decided per position from the entry's runtime type, so ads and PDFs can be
        // interleaved freely.
        if (modelBase.get(position) instanceof ModelAd) {
            return AD_CATEGORY;
        } else {
            return CONTENT_CATEGORY;
        }
    }

    /**
     * The position serves as the ID, so it shifts when earlier entries are added or removed.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Ad rows: myNativeAd receives the layout from inflateAd, and itemAdShimmer is the loading
     * placeholder.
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

    public class ContentItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * The MB texts, percent text and progress bar sit inside subjectDownloadView, which is
         * visible only while downloadFile is running for this row.
         */
        private final TextView pdfDate, pdfTitle, downloadStartMb, downloadTotalMb, item_subject_start_percent;
        private final ImageView itemBookmark, itemDownload;
        private final ProgressBar progressDownload;
        private final LinearLayout subjectDownloadView;

        ContentItemViewHolder(View view) {
            super(view);
            pdfDate = view.findViewById(R.id.item_date);
            pdfTitle = view.findViewById(R.id.item_title);
            itemBookmark = view.findViewById(R.id.itemBookmark);
            itemDownload = view.findViewById(R.id.itemDownload);
            downloadStartMb = view.findViewById(R.id.item_subject_start);
            downloadTotalMb = view.findViewById(R.id.item_subject_total);
            progressDownload = view.findViewById(R.id.item_subject_progress);
            subjectDownloadView = view.findViewById(R.id.item_subject_download_view);
            item_subject_start_percent = view.findViewById(R.id.item_subject_start_percent);
        }
    }

    /**
     * Toggles a bookmark. The three lists are parallel, so an entry is removed from each at the
     * index of its ID. All three are persisted after every toggle.
     */
    private void addRemoveBookmarkPDF(ContentItemViewHolder holder, String itemID, String itemTitle, String itemDate) {
        // indexOf returns the first occurrence, and that one index is then removed from all three
        // lists.
        listPDFID = tinyDB.getListString("Bookmark_pdf_ID");
        listPDFDate = tinyDB.getListString("Bookmark_pdf_date");
        listPDFTitle = tinyDB.getListString("Bookmark_pdf_title");
        if (listPDFID.contains(itemID)) {
            int index = listPDFID.indexOf(itemID);
            listPDFID.remove(index);
            listPDFDate.remove(index);
            listPDFTitle.remove(index);

            Snackbar.make(holder.itemView, "PDF removed from bookmark list!", Snackbar.LENGTH_SHORT).show();
            holder.itemBookmark.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark));
        } else {
            // Appending to the end of all three lists keeps the indices aligned.
            listPDFID.add(itemID);
            listPDFDate.add(itemDate);
            listPDFTitle.add(itemTitle);

            Snackbar.make(holder.itemView, "PDF added to bookmark!", Snackbar.LENGTH_SHORT).show();
            holder.itemBookmark.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmarked));
        }
        tinyDB.putListString("Bookmark_pdf_ID", listPDFID);
        tinyDB.putListString("Bookmark_pdf_date", listPDFDate);
        tinyDB.putListString("Bookmark_pdf_title", listPDFTitle);
    }

    // check if PDF already exist
    private boolean checkIfFileAlreadyExist(String fileName) {
        // java.io.File collapses the doubled separator after "Download/", so this resolves to the
        // same path that downloadFile writes to.
        File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "Android/data/" + context.getPackageName() + "/files/Download/" + File.separator + fileName);
        return file.exists();
    }

    /**
     * Downloads into the same folder and under the same name that checkIfFileAlreadyExist looks
     * for. If the title contains a path separator, the name turns into subfolders; a name that
     * would lead out of the folder is not downloaded.
     */
    private void downloadFile(ContentItemViewHolder holder, ModelBase contentItem, String finalDateString, boolean saveBookmark) {
        // The progress panel shows at once and is hidden again on rejection, on error or on
        // completion.
        holder.subjectDownloadView.setVisibility(View.VISIBLE);

        String downloadDir = Environment.getExternalStorageDirectory().getPath() + File.separator + "Android/data/" + context.getPackageName() + "/files/Download";
        // Example: a title of "a/../../x" gives Download/42_a/../../x_.pdf, which normalizes to
        // x_.pdf in Download's parent folder; that path does not start with downloadDir, so it is
        // rejected.
        if (!new File(downloadDir, contentItem.ModelBaseID + "_" + contentItem.getTitle() + "_" + finalDateString + ".pdf").toPath().normalize().startsWith(new File(downloadDir).toPath())) {
            holder.subjectDownloadView.setVisibility(View.GONE);
            Snackbar.make(holder.itemView, "PDF download failed!", Snackbar.LENGTH_SHORT).show();
            return;
        }

        // Downloads the item's PDF URL into downloadDir under the same name that
        // checkIfFileAlreadyExist tests.
        PRDownloader.download(contentItem.getPdf(), downloadDir, contentItem.ModelBaseID + "_" + contentItem.getTitle() + "_" + finalDateString + ".pdf")
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    // The start, pause and cancel callbacks do nothing; only progress and the
                    // final outcome update the row.
                    @Override
                    public void onStartOrResume() {
                    }
                })
                .setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {
                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {
                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {
                        // Example: 512000 of 2048000 bytes gives 25. An unknown total (0 or -1)
                        // gives 0.
                        long progressPercent = progress.totalBytes > 0 ? progress.currentBytes * 100 / progress.totalBytes : 0;
                        holder.progressDownload.setProgress((int) progressPercent);
                        holder.item_subject_start_percent.setText(progressPercent + "%");

                        // Current and total byte counts are shown through
                        // HelperProgress.getBytesToMBString.
                        holder.downloadStartMb.setText(HelperProgress.getBytesToMBString(progress.currentBytes));
                        holder.downloadTotalMb.setText(HelperProgress.getBytesToMBString(progress.totalBytes));
                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // A download started from the bookmark icon runs the same toggle as
                        // tapping the icon on a downloaded row.
                        if (saveBookmark) {
                            addRemoveBookmarkPDF(holder, contentItem.ModelBaseID, contentItem.getTitle(), finalDateString);
                        }

                        // The file now exists, which hides the download icon just as
                        // onBindViewHolder's check would on the next bind.
                        holder.itemDownload.setVisibility(View.GONE);
                        holder.subjectDownloadView.setVisibility(View.GONE);

                        // Only a row tap opens the viewer after downloading; a bookmark tap just
                        // saves.
                        if (!saveBookmark)
                            context.startActivity(new Intent(context, ActivityPDFViewer.class)
                                    .putExtra("bookmarkID", contentItem.ModelBaseID)
                                    .putExtra("bookmarkTitle", contentItem.getTitle())
                                    .putExtra("bookmarkDate", finalDateString));
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        // The file is not created, so the next tap retries.
                        Log.d("logDownloadData", "Error: " + error.getServerErrorMessage());
                        holder.subjectDownloadView.setVisibility(View.GONE);
                        Snackbar.make(holder.itemView, "PDF download failed!", Snackbar.LENGTH_SHORT).show();
                    }
                });
    }
}
