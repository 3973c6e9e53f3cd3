/*
 * Shows the instructions for one quiz before it starts and lets the user choose English or Hindi.
 * onCreate reads the category, collection, title, resume flag, time and question count from the
 * launching intent and shows a banner ad and a time/question summary. Tapping the start card
 * forwards these values and the chosen language to ActivityQuizPlay, then closes this screen so
 * going back skips it.
 */
package com.sp.jharkhandgk.quiz;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.sp.jharkhandgk.R;

public class ActivityQuizInstruction extends AppCompatActivity {

    CardView cdTakeTest;
    TextView cdTakeTestBt;
    String quizTitle, categoryID, collectionID;

    /**
     * canShowFullscreenAd is true only while the screen is in the foreground, set in onResume and
     * cleared in onPause.
     */
    boolean isResume, canShowFullscreenAd;
    /**
     * Read from the "countDownTimer" extra and shown as minutes.
     */
    long totalTime;
    AdView mAdView;

    TextView txLangHindi, txLangEnglish,txInstruction,txInstructionTimeQuestion, quizInstructionBannerText;
    /**
     * Changed only by the two language toggles and forwarded as the "quizLang" extra.
     */
    String selectedLang = "english";

    int totalQuestions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_instruction);
        // The initialization callback is empty, and the banner request below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Fully qualified because the imported simple name AdView refers to the other ad library's
        // class.
        com.google.android.gms.ads.AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Without extras the fields keep null, false and 0; with extras, a missing question count
        // defaults to 1 and a missing time to 0.
        if (getIntent().getExtras() != null){
            categoryID = getIntent().getStringExtra("categoryID");
            collectionID= getIntent().getStringExtra("collectionID");
            quizTitle = getIntent().getStringExtra("quizTitle");
            isResume = getIntent().getBooleanExtra("isResume",false);
            totalTime = getIntent().getLongExtra("countDownTimer",0);
            totalQuestions = getIntent().getIntExtra("quizTotalQuestions",1);
        }

        //INSTRUCTION TEXT
        cdTakeTest = findViewById(R.id.cdTakeTest);
        cdTakeTestBt = findViewById(R.id.cdTakeTestBt);
        txInstruction = findViewById(R.id.txInstruction);
        txInstructionTimeQuestion = findViewById(R.id.instruction_time_question);


        //LANGUAGE TOGGLE BUTTON
        txLangHindi = findViewById(R.id.txLanguageHindi);
        txLangEnglish = findViewById(R.id.txLanguageEnglish);

        //SETTING TEXT
        if (isResume){
            // The resume flag only changes the button label; the same extras are forwarded either
            // way.
            cdTakeTestBt.setText("Resume Quiz");
        }

        //SETTING VALUES
        txInstruction.setText(getIntent().getStringExtra("quizInstruction"));
        // E.g. countDownTimer 20 and quizTotalQuestions 25 show "Total Time: 20 minutes | Total
        // Questions: 25".
        txInstructionTimeQuestion.setText("Total Time: "+totalTime+" minutes | Total Questions: "+totalQuestions);

        cdTakeTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityQuizInstruction.this, ActivityQuizPlay.class)
                        .putExtra("quizLang",selectedLang)
                        .putExtra("quizTitle",quizTitle)
                        .putExtra("categoryID",categoryID)
                        .putExtra("collectionID",collectionID)
                        .putExtra("quizTotalQuestions",totalQuestions)
                        .putExtra("countDownTimer",totalTime));
                // Closed so that going back from the quiz does not return to the instructions.
                finish();
            }
        });

        txLangHindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggles mirror each other: the chosen one gets white text on the selected
                // background, the other black text on the unselected one.
                txLangHindi.setTextColor(Color.WHITE);
                txLangHindi.setBackground(getResources().getDrawable(R.drawable.bg_langauge_selected));
                txLangEnglish.setTextColor(Color.BLACK);
                txLangEnglish.setBackground(getResources().getDrawable(R.drawable.bg_langauge_not_selected));
                selectedLang = "hindi";
            }
        });

        txLangEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txLangEnglish.setTextColor(Color.WHITE);
                txLangEnglish.setBackground(getResources().getDrawable(R.drawable.bg_langauge_selected));
                txLangHindi.setTextColor(Color.BLACK);
                txLangHindi.setBackground(getResources().getDrawable(R.drawable.bg_langauge_not_selected));
                selectedLang = "english";
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the screen as in the foreground.
        canShowFullscreenAd = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared as soon as the screen leaves the foreground.
        canShowFullscreenAd = false;
    }
}
