/*
 * Lists a category's quizzes mixed with native ad slots, and opens the instruction screen for a
 * tapped quiz. The shared list holds ModelAd and ModelQuiz objects; getItemViewType maps each to
 * type 0 or 1, which picks the layout in onCreateViewHolder and the branch in onBindViewHolder.
 * Quiz rows read saved progress flags from TinyDB to label themselves Resume, Reattempt or Start.
 * Ad rows fill their container through inflateAd once the ad object is loaded.
 */
package com.sp.jharkhandgk.quiz;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.sp.jharkhandgk.R;
import com.sp.jharkhandgk.extras.TinyDB;
import com.sp.jharkhandgk.model.ModelAd;
import com.sp.jharkhandgk.model.ModelQuiz;

import java.util.ArrayList;

public class AdapterQuizCollection extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Items are ModelAd or ModelQuiz; anything that is not a ModelAd is treated as a quiz and cast
     * to ModelQuiz when bound.
     */
    ArrayList<Object> modelBase;
    /**
     * Assigned in onCreateViewHolder, which RecyclerView calls before any holder is bound, so
     * onBindViewHolder can read it.
     */
    TinyDB tinyDB;
    /**
     * Passed on unchanged to the instruction screen when a quiz is tapped.
     */
    String categoryID;

    public AdapterQuizCollection(Context context, ArrayList<Object> modelBase, String categoryID) {
        this.categoryID = categoryID;
        this.modelBase = modelBase;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A new TinyDB is built on each holder creation and replaces the previous one in the
        // field.
        tinyDB = new TinyDB(context);
        if (viewType != 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quiz_collection, parent, false);
            return new ContentItemViewHolder(view);
        } else {
            View row = LayoutInflater.from(context).inflate(R.layout.item_native_quiz, parent, false);
            return new AdViewHolder(row);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                ModelAd modelAd = (ModelAd) modelBase.get(position);
                NativeAd unifiedNativeAd = modelAd.getUnifiedNativeAd();
                AdViewHolder adHolder = (AdViewHolder) holder;
                // Until the ad object is present the holder keeps its inflated layout; once it is,
                // the placeholder shimmer is hidden and the ad container shown.
                if (unifiedNativeAd != null) {
                    adHolder.itemAdShimmer.setVisibility(View.GONE);
                    adHolder.myNativeAd.setVisibility(View.VISIBLE);
                    inflateAd(modelAd.getUnifiedNativeAd(), adHolder);
                }
                break;
            case 1:
                ContentItemViewHolder pHolder = (ContentItemViewHolder) holder;
                ModelQuiz modelQuiz = (ModelQuiz) modelBase.get(position);
                final int intQuizTime = modelQuiz.getTime();
                final int intQuizQuestion = modelQuiz.getQuestions();
                final String stringQuizTitle = modelQuiz.getTitle();
                final String stringQuizDesc = modelQuiz.getDescription();
                final String stringModelID = modelQuiz.ModelHomeID;

                // Keys are the quiz ID plus a suffix, so for ID "12" this reads
                // "12_countDownTimerSaved"; a saved timer takes priority over the reattempt check
                // below.
                final boolean isResume = tinyDB.getBoolean(stringModelID + "_countDownTimerSaved");

                pHolder.quizTitle.setText(stringQuizTitle);
                pHolder.quizTime.setText("Time: " + intQuizTime + " Mins");
                pHolder.quizQuestions.setText("Questions: " + intQuizQuestion);

                // The layout's colour first, so a recycled holder drops the reattempt colour.
                pHolder.quizStatus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                if (isResume) {
                    pHolder.quizStatus.setText("Resume");
                } else {
                    // Checked only when no timer is saved, so a quiz that is both saved and in
                    // progress shows Resume.
                    boolean isSavedOnDatabase = tinyDB.getBoolean(modelQuiz.ModelHomeID + "_isSavedOnDatabase");
                    if (isSavedOnDatabase) {
                        pHolder.quizStatus.setTextColor(context.getResources().getColor(R.color.colorReattempt));
                        pHolder.quizStatus.setText("Reattempt");
                    } else {
                        pHolder.quizStatus.setText("Start");
                    }
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The values are captured when the row is bound, so the extras carry the
                        // quiz at that position and the resume flag read at bind time, not at tap
                        // time.
                        context.startActivity(new Intent(context, ActivityQuizInstruction.class)
                                .putExtra("quizTitle", stringQuizTitle)
                                .putExtra("quizInstruction", stringQuizDesc)
                                .putExtra("categoryID", categoryID)
                                .putExtra("isResume", isResume)
                                .putExtra("collectionID", stringModelID)
                                .putExtra("quizTotalQuestions", intQuizQuestion)
                                .putExtra("countDownTimer", (long) intQuizTime)
                        );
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
        // Type 0 for ads and 1 for everything else; these numbers must match the cases in
        // onBindViewHolder and the test in onCreateViewHolder.
        if (modelBase.get(position) instanceof ModelAd) {
            return 0;
        } else {
            return 1;
        }
    }

    public class ContentItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView quizTitle;
        private final TextView quizTime;
        private final TextView quizStatus;
        private final TextView quizQuestions;

        ContentItemViewHolder(View itemView) {
            super(itemView);

            quizTitle = itemView.findViewById(R.id.quiz_title);
            quizTime = itemView.findViewById(R.id.quiz_time);
            quizStatus = itemView.findViewById(R.id.quiz_status);
            quizQuestions = itemView.findViewById(R.id.quiz_questions);
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {

        NativeAdLayout myNativeAd;
        LinearLayout itemAdShimmer;

        AdViewHolder(View itemView) {
            super(itemView);
            myNativeAd = itemView.findViewById(R.id.myNativeAd);
            itemAdShimmer = itemView.findViewById(R.id.itemAdShimmer);
        }
    }

    /**
     * Builds the ad view for one holder: detaches the ad from earlier views, inflates a fresh ad
     * layout into the holder's container, fills its texts from the ad's metadata, then registers
     * the new view and icon for interaction.
     */
    private void inflateAd(NativeAd nativeAd, AdViewHolder adHolder) {

        // An ad bound again must be released from the views it was registered with before it is
        // registered again at the end.
        nativeAd.unregisterView();

        // Inflate the ad view and add it into the ad container.
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with the container as parent for its layout params but not attached, since it
        // is added explicitly after the container is cleared.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.item_native_quiz_ad, adHolder.myNativeAd, false);
        // A rebound holder drops the ad layout of its last bind before the new one is added.
        adHolder.myNativeAd.removeAllViews();
        adHolder.myNativeAd.addView(adView);

        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);

        // Setting the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        nativeAd.registerViewForInteraction(
                adView,
                nativeAdIcon);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the ID, so an item's ID changes when items before it are added or
        // removed.
        return position;
    }
}
