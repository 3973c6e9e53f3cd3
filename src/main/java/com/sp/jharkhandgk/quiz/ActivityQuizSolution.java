/*
 * Lists the solution for every question of a quiz: it reads ten parallel lists that TinyDB holds
 * under the quiz's collectionID, builds one ModelQuiz per question and shows them through
 * AdapterQuizSolution in a RecyclerView. An AdMob interstitial is requested at creation and shown
 * on back press if it has loaded by then. Facebook native ads fill two containers in turn:
 * loadNativeAd requests an ad, its listener calls inflateAd, and the first inflate starts one more
 * load whose ad goes into the second container, with canLoadAgain choosing the container.
 */
package com.sp.jharkhandgk.quiz;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.sp.jharkhandgk.ActivityConfig;
import com.sp.jharkhandgk.R;
import com.sp.jharkhandgk.extras.TinyDB;
import com.sp.jharkhandgk.model.ModelQuiz;

import java.util.ArrayList;
import java.util.List;

public class ActivityQuizSolution extends AppCompatActivity
{

    /**
     * Log tag for the interstitial load callbacks.
     */
    private static final String TAG = ActivityQuizSolution.class.getName();
    /**
     * Null until the interstitial load succeeds and set back to null on failure; onBackPressed
     * shows it only when non-null.
     */
    private InterstitialAd mInterstitialAd;
    AdapterQuizSolution solutionAdapter;
    TinyDB tinyDB;
    RecyclerView solution_rv;
    ArrayList<ModelQuiz> modelQuiz = new ArrayList<>();
    ArrayList<String> listQuestions, listAnswers, listUserAnswers, listImage, listAnswerOptionsA,
            listAnswerOptionsB, listAnswerOptionsC, listAnswerOptionsD, listAnswerImages, listAnswerExplanations;
    String collectionID;
    String selectedLang = "english";

    /**
     * Holds the latest native ad request; each loadNativeAd call replaces it, so the listener
     * check and onDestroy act on the newest one.
     */
    NativeAd nativeAd;
    NativeAdLayout nativeAdOne, nativeAdTwo;
    View nativeLayoutOne, nativeLayoutTwo;
    /**
     * True until the first native ad is inflated; it picks the container in inflateAd and limits
     * the chain to two loads.
     */
    boolean canLoadAgain = true;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_solution);

        //Admob Ad
        MobileAds.initialize(this, new OnInitializationCompleteListener()
        {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus)
            {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // The load runs asynchronously, so a back press before onAdLoaded finds mInterstitialAd
        // still null and shows nothing.
        InterstitialAd.load(this, ActivityConfig.ADMOB_INTERSTITIAL, adRequest, new InterstitialAdLoadCallback()
        {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd)
            {
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError)
            {
                Log.i(TAG, loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });
        // The theme must supply an action bar, since the result is used without a null check; the
        // up arrow enabled here is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tinyDB = new TinyDB(this);
        if (getIntent().getExtras() != null) {
            // With extras present but a key missing, getStringExtra yields null and replaces the
            // "english" default.
            selectedLang = getIntent().getStringExtra("selectedLang");
            collectionID = getIntent().getStringExtra("collectionID");
        }

        // Every list is read under collectionID plus its own suffix; the answer and user answer
        // keys are the ones ActivityQuizResult reads too.
        listImage = tinyDB.getListString(collectionID + "_images");
        listQuestions = tinyDB.getListString(collectionID + "_questions");
        listAnswers = tinyDB.getListString(collectionID + "_answers");
        listUserAnswers = tinyDB.getListString(collectionID + "_user_answers");
        listAnswerImages = tinyDB.getListString(collectionID + "_answers_image");
        listAnswerExplanations = tinyDB.getListString(collectionID + "_answers_explanation");
        listAnswerOptionsA = tinyDB.getListString(collectionID + "_answers_options_a");
        listAnswerOptionsB = tinyDB.getListString(collectionID + "_answers_options_b");
        listAnswerOptionsC = tinyDB.getListString(collectionID + "_answers_options_c");
        listAnswerOptionsD = tinyDB.getListString(collectionID + "_answers_options_d");
        solution_rv = findViewById(R.id.solution_rv);

        nativeAdOne = findViewById(R.id.native_ad_container_one);
        nativeAdTwo = findViewById(R.id.native_ad_container_two);
        nativeLayoutOne = findViewById(R.id.solution_native_ad_layout_one);
        nativeLayoutTwo = findViewById(R.id.solution_native_ad_layout_two);
        // Every list is read at each index of listQuestions, so each must hold at least as many
        // entries; question numbers start at 1.
        for (int i = 0; i < listQuestions.size(); i++) {

            ModelQuiz model = new ModelQuiz();
            model.setQuestionNumber(i + 1);
            model.setSolutionQuestion(listQuestions.get(i));
            model.setSolutionImage(listImage.get(i));
            model.setSolutionAnswer(listAnswers.get(i));
            model.setSolutionAnswerUser(listUserAnswers.get(i));
            model.setQuizAnswerImage(listAnswerImages.get(i));
            model.setQuizAnswerExplanation(listAnswerExplanations.get(i));
            model.setSolutionAnswerOne(listAnswerOptionsA.get(i));
            model.setSolutionAnswerTwo(listAnswerOptionsB.get(i));
            model.setSolutionAnswerThree(listAnswerOptionsC.get(i));
            model.setSolutionAnswerFour(listAnswerOptionsD.get(i));
            modelQuiz.add(model);

        }

        // The adapter receives the selected language alongside the models.
        solutionAdapter = new AdapterQuizSolution(this, modelQuiz, selectedLang);
        solutionAdapter.setHasStableIds(true);
        solution_rv.setHasFixedSize(true);
        solution_rv.setNestedScrollingEnabled(false);
        solution_rv.setLayoutManager(new LinearLayoutManager(this));
        solution_rv.setAdapter(solutionAdapter);

        loadNativeAd();
    }

    /**
     * Load a native ad and listen to the loading events
     */
    private void loadNativeAd() {
        Log.d("logSolutionAd", "Ad Called");
        // Each call creates a new ad and overwrites the field, so the previous ad is no longer
        // held here.
        nativeAd = new NativeAd(this, ActivityConfig.FB_NATIVE);

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // On error nothing is inflated, so no further load starts and the layouts that
                // inflateAd hides keep their visibility.
                Log.d("logAdData", "Ad Loaded");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("logAdData", "Ad Loaded");
                // Once the first inflate starts another load, the field points at the new ad, so a
                // callback from any other ad object is ignored.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                inflateAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        // load a native ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());

    }

    private void inflateAd(NativeAd nativeAd) {


        // Clears any views earlier registered for this ad before the new view is registered below.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view into the first container, or the second once the first is used.
        NativeAdLayout nativeAdLayoutView;

        if (canLoadAgain) {
            nativeAdLayoutView = nativeAdOne;
        } else {
            nativeAdLayoutView = nativeAdTwo;
        }
        // Inflated without attaching and then added, so each inflate adds one more child to the
        // chosen container.
        View adView = inflater.inflate(R.layout.item_native_ad, nativeAdLayoutView, false);
        nativeAdLayoutView.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        // The options view is built for the chosen container, and the choices container is cleared
        // first so it holds only the latest ad's options view.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayoutView);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // Without a call to action the button is INVISIBLE rather than GONE, so it keeps its space
        // in the layout.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button take clicks; media and icon are passed
        // separately to registerViewForInteraction.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

        // Both inflates hide nativeLayoutOne, while only the second inflate hides nativeLayoutTwo.
        nativeLayoutOne.setVisibility(View.GONE);
        // Only the first inflate loads one more ad, and flipping the flag sends it to the second
        // container; the second inflate loads none.
        if (canLoadAgain) {
            loadNativeAd();
            canLoadAgain = false;
        } else {
            nativeLayoutTwo.setVisibility(View.GONE);
        }

    }


    @Override
    protected void onDestroy()
    {
        // The ad last loaded or being loaded goes with the screen.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        // The interstitial is shown first if one loaded; super.onBackPressed() then closes the
        // activity.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow finishes directly, so unlike the back button it never shows the
            // interstitial.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}
