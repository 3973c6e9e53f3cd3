/*
 * Shows the outcome of a finished quiz: it reads the correct and user answer lists that TinyDB
 * holds under the quiz's collectionID, counts correct, wrong and missed answers, and fills the
 * score, percentage tier, time, reward and pie chart views. onCreate reads the intent extras and
 * binds every view before setUpUserInfo and getAllCorrectAnswers run, since both write into those
 * views and getAllCorrectAnswers needs collectionID and the two times. The share button captures
 * the result layout as an image and sends it with a text score, and the solutions button opens
 * ActivityQuizSolution with the same language and collectionID. A panel appears when neither
 * mobile nor Wi-Fi is connected, and its retry button can hide it again.
 */
package com.sp.jharkhandgk.quiz;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.sp.jharkhandgk.ActivityPDF;
import com.sp.jharkhandgk.R;
import com.sp.jharkhandgk.extras.TinyDB;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import org.eazegraph.lib.charts.PieChart;
import org.eazegraph.lib.models.PieModel;

public class ActivityQuizResult extends AppCompatActivity
{

    TinyDB tinyDB;
    String stringQuizName, stringUserName, stringUserID, collectionID;
    LinearLayout quizShareSolutionMain, include_no_item;
    TextView txRewardPoints, txUserName, txQuizFullName, txQuizScored, txQuizPerformance,
            txQuizTimed, txCorrectAnswers, txWrongAnswers, txMissedAnswers, btSolutions, btShareScore;
    ArrayList<String> userSelectedAnswers;
    ArrayList<String> allAnswers;
    CircleImageView imgUserImage;
    String selectedLang = "english";
    /**
     * Filled only by getAllCorrectAnswers, which onCreate calls once, so each count starts at zero
     * and is final after that call.
     */
    int intCorrect, intWrong, intMissed;
    /**
     * Milliseconds taken from the intent; each falls back to 60000 when its extra is absent, but
     * both stay 0 when the intent carries no extras at all.
     */
    long totalTime, timeElapsed;
    /**
     * Score after negative marking, set in getAllCorrectAnswers and reset to 0.0 when not
     * positive; the share text reads it later, so it shares the reset value.
     */
    double totalReward;
    InterstitialAd interstitialAd;
    FrameLayout adHolder;
    CardView adHolderCard;
    AdView mAdView;
    boolean canShowFullscreenAd;
    /**
     * Whole points derived from totalReward at the end of getAllCorrectAnswers.
     */
    int userNewPoints;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_result);

        //Admob Ad
        MobileAds.initialize(this, new OnInitializationCompleteListener()
        {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus)
            {
            }
        });
        com.google.android.gms.ads.AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner request has no targeting and is sent right away, without waiting for the
        // initialization callback, which does nothing.
        mAdView.loadAd(adRequest);

        tinyDB = new TinyDB(this);
        // With extras present, a missing key yields null and replaces the "english" default;
        // without extras collectionID stays null and the keys below start with "null".
        if (getIntent().getExtras() != null) {
            selectedLang = getIntent().getStringExtra("selectedLang");
            totalTime = getIntent().getLongExtra("totalTime", 60000);
            timeElapsed = getIntent().getLongExtra("runningTime", 60000);
            collectionID = getIntent().getStringExtra("collectionID");
            stringUserID = getIntent().getStringExtra("userID");
            stringQuizName = getIntent().getStringExtra("quizName");
        }

        setTitle("Your Results");
        // Both lists are indexed by question and compared position by position, so the user list
        // must hold at least as many entries as the answer list.
        allAnswers = tinyDB.getListString(collectionID + "_answers");
        userSelectedAnswers = tinyDB.getListString(collectionID + "_user_answers");
        stringUserName = tinyDB.getString("userName");

        for (int i = 0; i < userSelectedAnswers.size(); i++) {
            Log.d("logQuizData", "Answers: " + userSelectedAnswers.get(i));
        }

        imgUserImage = findViewById(R.id.quiz_result_user_image);
        txUserName = findViewById(R.id.quiz_result_user_name);
        btSolutions = findViewById(R.id.quiz_result_quiz_solutions);
        btShareScore = findViewById(R.id.quiz_result_quiz_result_share);
        quizShareSolutionMain = findViewById(R.id.quiz_share_solution_main);
        include_no_item = findViewById(R.id.include_no_item);

        txQuizFullName = findViewById(R.id.quiz_result_quiz_name);
        txQuizScored = findViewById(R.id.quiz_result_quiz_scored);
        txQuizPerformance = findViewById(R.id.quiz_result_quiz_performance);
        txQuizTimed = findViewById(R.id.quiz_result_quiz_timed);
        txRewardPoints = findViewById(R.id.quiz_result_quiz_reward_points);
        txCorrectAnswers = findViewById(R.id.quiz_result_quiz_correct_answers);
        txWrongAnswers = findViewById(R.id.quiz_result_quiz_wrong_answers);
        txMissedAnswers = findViewById(R.id.quiz_result_quiz_questions_missed);
        LinearLayout lnrResultFrame = findViewById(R.id.resultScreen);

        adHolder = findViewById(R.id.ad_holder);
        adHolderCard = findViewById(R.id.ad_holder_card);

        btShareScore.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The drawing cache holds the layout's current pixels, so the shared image shows
                // the filled score, chart and texts.
                lnrResultFrame.setDrawingCacheEnabled(true);
                Bitmap bitmap = lnrResultFrame.getDrawingCache();
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                // The stated maximum is the question count, as in the on-screen score.
                share.putExtra(Intent.EXTRA_TEXT, "Hey it's me " + stringUserName + "!\n" +
                        "I have scored " + totalReward + " out of " + allAnswers.size() + " in a quiz test conducted in the " + getString(R.string.app_name) + " App. Try to beat my score :)" +
                        "\n\nGet " + getString(R.string.app_name) + " App at: https://play.google.com/store/apps/details?id=" + getPackageName());
                // getImageUri stores the bitmap in the shared image store, and the read-permission
                // flag lets the chosen app open that content URI.
                share.putExtra(Intent.EXTRA_STREAM, getImageUri(ActivityQuizResult.this, bitmap));
                share.setType("image/jpeg");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, "Share Result"));

            }
        });

        txQuizFullName.setText(stringQuizName);
        btSolutions.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startActivity(new Intent(ActivityQuizResult.this, ActivityQuizSolution.class)
                        .putExtra("selectedLang", selectedLang)
                        .putExtra("collectionID", collectionID)
                );
            }
        });

        setUpUserInfo();
        getAllCorrectAnswers();

        // The check runs once at creation; later connection changes are not watched, and only the
        // retry button hides the panel.
        if (isNetworkNotConnected()) {
            include_no_item.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.btNoInternetRetry).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A connection type of 0 keeps the panel shown; any other value hides it.
                int connectionType = ActivityPDF.getConnectionType(getApplicationContext());
                if (connectionType != 0) {
                    include_no_item.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Inserts the bitmap into MediaStore's images under the title "Title" and parses the returned
     * string into the Uri that the share intent sends.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage)
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    public boolean isNetworkNotConnected()
    {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Either the mobile or the Wi-Fi network being connected counts as online. A device
        // without one of them gets null for it.
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return !((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED));
    }

    private void setUpUserInfo()
    {
        Glide.with(this)
                .load(R.drawable.user_profile)
                .into(imgUserImage);
        txUserName.setText(stringUserName);
    }

    /**
     * Classifies each question, sets the percentage tier, time, count and score texts, then
     * derives the points and draws the chart; it must run after both answer lists are loaded.
     */
    private void getAllCorrectAnswers()
    {
        for (int i = 0; i < allAnswers.size(); i++) {
            // An answer equal to the key counts as correct; otherwise "none" marks a skipped
            // question and any other value counts as wrong.
            if ((allAnswers.get(i)).equals(userSelectedAnswers.get(i))) {
                intCorrect++;
            } else {
                if (userSelectedAnswers.get(i).equals("none")) {
                    intMissed++;
                } else {
                    intWrong++;
                }
            }
        }

        // Example: 2 correct of 3 gives 66.666..., which the FLOOR format turns into "66.6" and
        // parsing turns into 66.6, landing in the "Good One" tier.
        Double percentage = (((double) intCorrect / (double) allAnswers.size()) * 100);
        DecimalFormat format = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ROOT));
        format.setRoundingMode(RoundingMode.FLOOR);
        // The formatted string is parsed back to a double, so the format uses the "." separator
        // that Double.valueOf accepts, whatever the device locale.
        double flooredPercentage = Double.valueOf(format.format(percentage));

        // Later checks overwrite earlier ones, so the lowest matching tier wins
        if (flooredPercentage > 75) {
            txQuizPerformance.setText(flooredPercentage + "% - Excellent");
            txQuizPerformance.setTextColor(getResources().getColor(R.color.colorPercentageTop));
        }

        // The tiers are thus above 75, above 50 up to 75, above 25 up to 50, and 25 or less; 40.0,
        // for example, ends as "Need Improvement".
        if (flooredPercentage <= 75) {
            txQuizPerformance.setText(flooredPercentage + "% - Good One");
            txQuizPerformance.setTextColor(getResources().getColor(R.color.colorPercentageHigh));
        }

        if (flooredPercentage <= 50) {
            txQuizPerformance.setText(flooredPercentage + "% - Need Improvement");
            txQuizPerformance.setTextColor(getResources().getColor(R.color.colorPercentageMedium));
        }

        if (flooredPercentage <= 25) {
            txQuizPerformance.setText(flooredPercentage + "% - Need Hard Work");
            txQuizPerformance.setTextColor(getResources().getColor(R.color.colorPercentageLow));
        }

        // intValue drops the decimal, so 66.6 sets the bar to 66.
        int percent = Double.valueOf(flooredPercentage).intValue();

        SeekBar percentageBar = findViewById(R.id.quiz_result_percentage_bar);
        percentageBar.setProgress(percent);
        // Returning true consumes every touch, so the bar only displays the percentage and cannot
        // be dragged.
        percentageBar.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                return true;
            }
        });

        // Elapsed time over total time, each as minutes and seconds.
        String time = convertToSeconds(timeElapsed) + " / " + convertToSeconds(totalTime);
        txQuizTimed.setText(time);
        txCorrectAnswers.setText("Correct Answers: " + intCorrect + " / " + allAnswers.size());
        txWrongAnswers.setText("Wrong Answers: " + intWrong + " / " + allAnswers.size());
        txMissedAnswers.setText("Questions Missed: " + intMissed + " / " + allAnswers.size());

        // Each wrong answer costs 0.33 and a missed one costs nothing: 7 correct and 2 wrong give
        // 7 - 0.66 = 6.34.
        totalReward = (intCorrect - ((double) 33 / (double) 100 * intWrong));

        String totalScore = totalReward + "";
        // The score string is cut, not rounded, to four characters, so 12.34 shows as "12.3";
        // "7.0" is too short, substring(0, 4) throws and the three-character cut is used, with the
        // whole string as the last fallback.
        try {
            txQuizScored.setText(totalScore.substring(0, 4) + " / " + allAnswers.size() + ".0");
        } catch (RuntimeException e) {
            try {
                txQuizScored.setText(totalScore.substring(0, 3) + " / " + allAnswers.size() + ".0");
            } catch (RuntimeException ee) {
                txQuizScored.setText(totalScore + " / " + allAnswers.size() + ".0");
            }
        }


        // A zero or negative score shows 0 points and is stored back as 0.0, so the share text
        // reports no negative score.
        if (totalReward == 0.0 || totalReward < 0.0) {
            txRewardPoints.setText("0" + " Points");
            totalReward = 0.0;
        } else {
            txRewardPoints.setText(roundTwoDecimals(totalReward) + " Points");
        }

        // Adding 0.33 and casting truncates, so 6.34 gives 6 and 0.01 gives 0; a result of 0 or
        // less marks this collection as saved under collectionID + "_isSavedOnDatabase".
        userNewPoints = (int) (totalReward + 0.33);
        if (userNewPoints <= 0) {
            tinyDB.putBoolean(collectionID + "_isSavedOnDatabase", true);
        }

        initiateGraph(intCorrect, intWrong, intMissed);
        findViewById(R.id.quiz_share_divider).setVisibility(View.VISIBLE);
        quizShareSolutionMain.setVisibility(View.VISIBLE);

    }

    /**
     * Formats with at most two decimals and the "." separator, then parses back, so 6.3456 becomes
     * 6.35 using DecimalFormat's default HALF_EVEN rounding, unlike the floored percentage.
     */
    double roundTwoDecimals(double d)
    {
        DecimalFormat twoDForm = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
        return Double.valueOf(twoDForm.format(d));
    }

    /**
     * Integer division drops leftover milliseconds: 95999 ms gives 95 s and "01:35"; minutes are
     * not capped, so 3600000 ms gives "60:00".
     */
    private String convertToSeconds(long milliseconds)
    {
        int totalSeconds = (int) (milliseconds / 1000);
        int min = totalSeconds / 60;
        int sec = totalSeconds % 60;
        return String.format(Locale.getDefault(), "%02d:%02d", min, sec);
    }

    /**
     * Adds three slices in a fixed order, correct, wrong and missed, each sized by its count, then
     * starts the chart animation.
     */
    private void initiateGraph(int correctGraph, int wrongGraph, int missedGraph)
    {
        PieChart mPieChart = findViewById(R.id.result_chart);
        mPieChart.addPieSlice(new PieModel("Correct", correctGraph, Color.parseColor("#308B36")));
        mPieChart.addPieSlice(new PieModel("Wrong", wrongGraph, Color.parseColor("#E42525")));
        mPieChart.addPieSlice(new PieModel("Missed", missedGraph, Color.parseColor("#0938FF")));
        mPieChart.startAnimation();
    }

}
