/*
 * Runs one timed multiple-choice quiz. onCreate reads the quiz IDs, title, language, length in
 * minutes and question count from the intent, restores or creates the answer list, and queries
 * Firestore for the visible questions; on success their texts are stored, the first question shown
 * and, 700 ms later, the countdown started. Answers, time left and an in-progress flag live in
 * TinyDB under keys that begin with collectionID, so reopening a quiz left after its timer ticked
 * continues it. Submitting, or running out of time, opens ActivityQuizResult, and bookmarks go
 * into ten parallel TinyDB lists shared by all quizzes.
 */
package com.sp.jharkhandgk.quiz;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.sp.jharkhandgk.ActivityConfig;
import com.sp.jharkhandgk.R;
import com.sp.jharkhandgk.SheetQuizReview;
import com.sp.jharkhandgk.extras.ServiceScreen;
import com.sp.jharkhandgk.extras.TinyDB;
import com.sp.jharkhandgk.model.ModelQuiz;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The whole session lives in fields: the loaded questions, the shown index, the chosen answer,
 * timer state and the bookmark lists, all read and written by the handlers that onCreate and
 * displayAllQuestionInfo install.
 */
public class ActivityQuizPlay extends AppCompatActivity {

    TextView tx_timer, tx_pause, tx_current_question, quiz_question;
    RadioButton quiz_option_a, quiz_option_b, quiz_option_c, quiz_option_d;
    RadioGroup quiz_option_group;
    FloatingActionButton quiz_prev, quiz_next, quiz_submit;
    RelativeLayout rltv_fab_main;
    FirebaseFirestore firebaseFirestore;

    /**
     * Set true on every tick and false when the pause button stops the timer or the timer
     * finishes; onPause leaves it as it is, which is how onResume knows to restart, and the pause
     * button picks its branch by it.
     */
    boolean countDownTimerIsRunning;
    boolean openResults;
    boolean isSavedOnDatabase;
    String selectedLang = "english";
    CountDownTimer countDownTimer;
    /**
     * Arrives in minutes from the intent; a timer start rewrites it in milliseconds, and that
     * value is what the review sheet and the result screen receive after the timer has started.
     */
    long totalTime;
    /**
     * Milliseconds left at the latest tick; stored under "<collectionID>_countDownTimer" on pause
     * and passed to the result screen.
     */
    long runningTime;
    /**
     * Text of the option chosen for the shown question, or "none"; the option text itself is
     * stored, not a letter.
     */
    String selectedAnswer = "none";
    int currentQuestion = 0;
    /**
     * Taken from the intent (1 if missing) to size the answer list before loading, then replaced
     * by the number of documents the query returns.
     */
    int totalQuestions;
    long totalStockTime;
    ArrayList<ModelQuiz> questionList;
    ModelQuiz questionModel;
    String categoryID;
    String collectionID;
    String quizTitle;
    /**
     * One entry per question holding the chosen option text or "none", kept equal to the stored
     * "<collectionID>_user_answers" list by saveUserAnswer.
     */
    ArrayList<String> selectedAnswersList;

    LinearLayout lnrTopMain, lnrNoInternet;

    AlertDialog dialogLoading, dialogTimeOut;
    ImageView quiz_img_question;
    ImageView quiz_img_bookmark, quizAnalysis;
    CardView cardBookmark;
    /**
     * Parallel lists shared by all quizzes: entry i of each describes the same bookmarked
     * question, so adds and removals touch every list together.
     */
    ArrayList<String> bookmarkQuestionID, bookmarkQuestionImage, bookmarkQuestionTitle;
    ArrayList<String> bookmarkQuestionA, bookmarkQuestionB, bookmarkQuestionC, bookmarkQuestionD, bookmarkSolution;
    ArrayList<String> bookmarkSolutionImage, bookmarkSolutionExplanation;
    /**
     * Texts of the question on screen in the chosen language; bookmarking copies them as they are.
     */
    String stringQuestionID, stringQuestionImage, stringQuestionTitle, stringQuestionOptionA, stringQuestionOptionB;
    String stringQuestionOptionC, stringQuestionOptionD, stringSolution, stringSolutionImage, stringSolutionExplanation;
    /**
     * Index actually shown, under which the radio listener saves answers; normally equal to
     * currentQuestion.
     */
    int finalPosition;
    TinyDB tinyDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_play);

        firebaseFirestore = FirebaseFirestore.getInstance();
        questionModel = new ModelQuiz();
        questionList = new ArrayList<>();
        selectedAnswersList = new ArrayList<>();
        tinyDB = new TinyDB(this);

        if (getIntent().getExtras() != null) {
            selectedLang = getIntent().getStringExtra("quizLang");
            categoryID = getIntent().getStringExtra("categoryID");
            collectionID = getIntent().getStringExtra("collectionID");
            quizTitle = getIntent().getStringExtra("quizTitle");
            // The quiz length in minutes; 0 when the extra is absent.
            totalTime = getIntent().getLongExtra("countDownTimer", 0);
            totalQuestions = getIntent().getIntExtra("quizTotalQuestions", 1);
        }

        //startService Check Screen Status
        ServiceScreen.runningQuiz = this;
        startService(new Intent(this, ServiceScreen.class));

        // The bookmark lists are read once here; every later change edits these copies and writes
        // all ten back.
        bookmarkQuestionID = tinyDB.getListString("Bookmark_quiz_question_ID");
        bookmarkQuestionImage = tinyDB.getListString("Bookmark_quiz_question_image");
        bookmarkQuestionTitle = tinyDB.getListString("Bookmark_quiz_question_title");
        bookmarkQuestionA = tinyDB.getListString("Bookmark_quiz_question_a");
        bookmarkQuestionB = tinyDB.getListString("Bookmark_quiz_question_b");
        bookmarkQuestionC = tinyDB.getListString("Bookmark_quiz_question_c");
        bookmarkQuestionD = tinyDB.getListString("Bookmark_quiz_question_d");
        bookmarkSolution = tinyDB.getListString("Bookmark_quiz_solution");
        bookmarkSolutionImage = tinyDB.getListString("Bookmark_quiz_solution_image");
        bookmarkSolutionExplanation = tinyDB.getListString("Bookmark_quiz_solution_explanation");

        Log.d("logQuizBookmarkData", "Item - " + bookmarkQuestionID);

        // A per-quiz flag that this screen only carries through to the result screen.
        isSavedOnDatabase = tinyDB.getBoolean(collectionID + "_isSavedOnDatabase");

        lnrTopMain = findViewById(R.id.quiz_top_main);
        showQuizLoadingDialog();
        // Runs after the intent is read because both the storage key and the list length come from
        // it; it restores the saved answers when the quiz was left in progress, otherwise fills
        // one "none" per expected question.
        createAnswerList();
        // Copy taken while totalTime is still in minutes.
        totalStockTime = totalTime;

        lnrNoInternet = findViewById(R.id.lnrNoInternet);
        tx_pause = findViewById(R.id.quiz_tx_pause);
        tx_timer = findViewById(R.id.quiz_tx_timer);
        cardBookmark = findViewById(R.id.quiz_cd_bookmark);
        quiz_img_bookmark = findViewById(R.id.quiz_img_bookmark);
        tx_current_question = findViewById(R.id.quiz_tx_current_question);
        quiz_next = findViewById(R.id.quiz_fab_next);
        quiz_prev = findViewById(R.id.quiz_fab_prev);
        quiz_submit = findViewById(R.id.quiz_fab_submit);
        rltv_fab_main = findViewById(R.id.rltv_fab_main);
        quizAnalysis = findViewById(R.id.quiz_cd_analysis);

        // The first question has nothing before it.
        quiz_prev.hide();

        quiz_option_a = findViewById(R.id.quiz_radio_a);
        quiz_option_b = findViewById(R.id.quiz_radio_b);
        quiz_option_c = findViewById(R.id.quiz_radio_c);
        quiz_option_d = findViewById(R.id.quiz_radio_d);
        quiz_question = findViewById(R.id.quiz_tx_question);
        quiz_option_group = findViewById(R.id.quiz_radio_group);
        quiz_img_question = findViewById(R.id.quiz_img_question);

        // Pausing stores the time left and then closes the screen, so the Resume branch runs only
        // while no tick has marked the timer running, for example during the 700 ms before the
        // loaded quiz starts it.
        tx_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countDownTimerIsRunning) {
                    startCountDownTimer(true);//true for onPause()
                    tx_pause.setText("Resume");
                    tx_pause.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_resume_arrow_black_24dp, 0, 0, 0);
                    quiz_next.hide();
                    quiz_prev.hide();
                    rltv_fab_main.setVisibility(View.GONE);
                    // Closing still passes through onPause, which cancels the timer and stores
                    // runningTime again.
                    finish();
                } else {
                    startCountDownTimer(false);//false for onResume back()
                    rltv_fab_main.setVisibility(View.VISIBLE);
                    tx_pause.setText("Pause");
                    // From the second question on all three buttons come back; on the first only
                    // next is shown.
                    if (currentQuestion > 0) {
                        quiz_next.show();
                        quiz_prev.show();
                        quiz_submit.setVisibility(View.VISIBLE);
                    } else {
                        quiz_next.show();
                    }
                    tx_pause.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pause_black_24dp, 0, 0, 0);
                }
            }
        });

        quiz_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outer check holds for any index in range, so each tap reveals previous and
                // submit; the inner one moves on only when a later question exists. With 10
                // questions at index 9, 10 - 1 > 9 fails and the screen stays put.
                if (questionList.size() >= currentQuestion) {
                    quiz_prev.show();
                    quiz_submit.show();
                    if (questionList.size() - 1 > currentQuestion) {
                        currentQuestion++;
                        displayAllQuestionInfo(currentQuestion);
                    }
                }
            }
        });

        quiz_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // displayAllQuestionInfo hides this button while index 0 is shown.
                currentQuestion--;
                displayAllQuestionInfo(currentQuestion);
            }
        });

        quiz_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting asks for confirmation first; Cancel does nothing and the quiz carries
                // on.
                final AlertDialog alertDialog = new AlertDialog.Builder(ActivityQuizPlay.this)
                        .setTitle("Submit Your Quiz?")
                        .setMessage("Are you sure you want to submit the quiz you attended?")
                        .setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The shown answer is written once more before the result screen
                                // opens, so the stored list includes it.
                                saveUserAnswer(currentQuestion, selectedAnswer);
                                // Stopped first, so no later tick marks the submitted quiz as in
                                // progress again.
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                }
                                // With the flag cleared, the next opening of this quiz builds a
                                // fresh all-"none" answer list and times from the full length
                                // instead of a stored remainder.
                                tinyDB.putBoolean(collectionID + "_countDownTimerSaved", false);
                                // totalTime is the millisecond length the last timer started with
                                // and runningTime the time left at its last tick; a fresh,
                                // uninterrupted 20-minute run submitted at 12:34 sends 1,200,000
                                // and 754,000.
                                startActivity(new Intent(ActivityQuizPlay.this, ActivityQuizResult.class)
                                        .putExtra("selectedLang", selectedLang)
                                        .putExtra("totalTime", totalTime)
                                        .putExtra("runningTime", runningTime)
                                        .putExtra("userID", tinyDB.getString("app_user_id"))
                                        .putExtra("quizName", quizTitle)
                                        .putExtra("isSavedOnDatabase", isSavedOnDatabase)
                                        .putExtra("collectionID", collectionID)
                                );
                                finish();
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        }).create();
                alertDialog.show();
            }
        });

        // Opens the review sheet over the quiz without touching the timer.
        quizAnalysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQuizReview();
            }
        });

        // The query runs whatever the network check below finds; that check only shows the notice
        // early.
        getAllQuestions();

        if (isNetworkNotConnected()) {
            lnrNoInternet.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Called on each timer start; builds a new full banner with the configured unit ID and loads a
     * fresh request.
     */
    private void showBannerAd() {
        LinearLayout adContainerView = findViewById(R.id.adView);

        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.FULL_BANNER);
        adView.setAdUnitId(ActivityConfig.ADMOB_BANNER);
        // The timer starts again on each resume and shows the banner again, in place of the last.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Saves the shown answer first so the stored list includes it, then opens SheetQuizReview with
     * the title, ID, time and question count. quizTime is totalTime cast to int: milliseconds once
     * the timer has started, minutes before; 30 minutes is 1,800,000 ms, well inside int range.
     */
    private void showQuizReview() {
        saveUserAnswer(currentQuestion, selectedAnswer);
        FragmentManager fm = getSupportFragmentManager();
        SheetQuizReview sheetQuizReview = new SheetQuizReview();
        Bundle bundle = new Bundle();
        bundle.putString("title", quizTitle);
        bundle.putString("quizId", collectionID);
        bundle.putInt("quizTime", (int) totalTime);
        bundle.putInt("quizQuestions", totalQuestions);
        sheetQuizReview.setArguments(bundle);
        sheetQuizReview.show(fm, sheetQuizReview.getTag());
    }

    /**
     * Looks only at mobile and Wi-Fi: it returns false when either reports CONNECTED and true
     * otherwise, including when other network types are up or the manager returns null for both.
     */
    public boolean isNetworkNotConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return !((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED));
    }

    /**
     * Not cancelable, so back cannot close it; the query's success path dismisses it after the 700
     * ms delay and the failure path dismisses it at once.
     */
    private void showQuizLoadingDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_quiz_loading, null, false);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        dialogLoading = dialogBuilder.create();
        dialogLoading.show();
    }

    /**
     * Shown when the countdown ends while the screen is open. Close leaves without results; the
     * result button saves the shown answer, clears the in-progress flag and opens
     * ActivityQuizResult with the same extras as a normal submit.
     */
    private void showRunOutTimeDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_quiz_timeout, null, false);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        dialogTimeOut = dialogBuilder.create();

        MaterialButton closeBtn = dialogView.findViewById(R.id.dialog_bt_timeout_close);
        MaterialButton openResultBtn = dialogView.findViewById(R.id.dialog_bt_timeout_result);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogTimeOut.dismiss();
                finish();
            }
        });
        openResultBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogTimeOut.dismiss();
                saveUserAnswer(currentQuestion, selectedAnswer);
                tinyDB.putBoolean(collectionID + "_countDownTimerSaved", false);
                startActivity(new Intent(ActivityQuizPlay.this, ActivityQuizResult.class)
                        .putExtra("selectedLang", selectedLang)
                        .putExtra("totalTime", totalTime)
                        .putExtra("runningTime", runningTime)
                        .putExtra("userID", tinyDB.getString("app_user_id"))
                        .putExtra("quizName", quizTitle)
                        .putExtra("isSavedOnDatabase", isSavedOnDatabase)
                        .putExtra("collectionID", collectionID)
                );
                finish();
            }
        });
        dialogTimeOut.show();
    }

    /**
     * Chooses by the in-progress flag: when set, the list is reloaded from
     * "<collectionID>_user_answers"; when not, totalQuestions "none" entries are appended and
     * stored, so 3 questions give none, none, none. At onCreate the list it appends to is still
     * empty.
     */
    private void createAnswerList() {
        if (tinyDB.getBoolean(collectionID + "_countDownTimerSaved")) {
            selectedAnswersList = tinyDB.getListString(collectionID + "_user_answers");
        } else {
            for (int i = 0; i < totalQuestions; i++) {
                selectedAnswersList.add(i, "none");
            }
            tinyDB.putListString(collectionID + "_user_answers", selectedAnswersList);
        }
    }

    /**
     * With true, stops the running timer and stores the time left; this branch needs a timer
     * already created. With false, builds and starts a new one-second CountDownTimer from the full
     * length or, when the in-progress flag is set, the stored remainder.
     */
    private void startCountDownTimer(boolean onPause) {
        if (onPause) {
            countDownTimer.cancel();
            countDownTimerIsRunning = false;
            tinyDB.putLong(collectionID + "_countDownTimer", runningTime);
        } else {
            // totalTime arrives in minutes; convert to milliseconds
            totalTime = totalTime * 60 * 1000;
            // A saved run overrides the full length: for a 20-minute quiz, 1,200,000 ms gives way
            // to a stored 754,000; if the key is missing, the full length is kept.
            if (tinyDB.getBoolean(collectionID + "_countDownTimerSaved")) {
                totalTime = tinyDB.getLong(collectionID + "_countDownTimer", totalTime);
            }
            countDownTimer = new CountDownTimer(totalTime, 1000) {
                @Override
                public void onTick(long milisUntilFinished) {
                    // Each tick marks the quiz in progress, so a later open restores answers and
                    // time instead of starting over.
                    countDownTimerIsRunning = true;
                    tinyDB.putBoolean(collectionID + "_countDownTimerSaved", true);
                    runningTime = milisUntilFinished;
                    // Formats the remainder as minutes and seconds: 754,000 ms is 754 s, giving 12
                    // min 34 s and "12:34". Minutes are not folded into hours, so 90 minutes shows
                    // "90:00".
                    int seconds = (int) (milisUntilFinished / 1000);
                    int minutes = seconds / 60;
                    seconds = seconds % 60;
                    String set_time = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
                    tx_timer.setText(set_time);
                }

                @Override
                public void onFinish() {
                    // The flag is still set from the last tick here, so this reloads the stored
                    // answers rather than resetting them; the flag is cleared right after.
                    createAnswerList();
                    countDownTimerIsRunning = false;
                    tinyDB.putBoolean(collectionID + "_countDownTimerSaved", false);
                    // No dialog is built for a screen that is already closing.
                    if (!isFinishing()) {
                        showRunOutTimeDialog();
                    }
                }
            }.start();

            showBannerAd();
        }
    }

    /**
     * Fetches the quiz's visible questions from the "Moke Test" path under categoryID and
     * collectionID, newest timestamp first, which fixes the order questions are shown and stored
     * in.
     */
    private void getAllQuestions() {
        firebaseFirestore.collection("Moke Test").document(categoryID).collection("Quizzes")
                .document(collectionID).collection("Questions")
                .whereEqualTo("visible", true)
                .orderBy("timestamp", Query.Direction.DESCENDING).get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        // From here on the count shown and checked is the number of loaded
                        // documents, not the intent's value.
                        totalQuestions = queryDocumentSnapshots.size();
                        // A one-off get has no earlier snapshot, so every document arrives as an
                        // ADDED change and is appended in query order with its document ID
                        // attached.
                        for (DocumentChange doc : queryDocumentSnapshots.getDocumentChanges()) {
                            String questionID = doc.getDocument().getId();
                            if (doc.getType() == DocumentChange.Type.ADDED) {
                                questionModel = doc.getDocument().toObject(ModelQuiz.class).withId(questionID);
                                questionList.add(questionModel);
                            }
                        }
                        // Each save writes one list in questionList order, so index i in every
                        // stored list refers to the same question.
                        saveAllAnswers();
                        saveAllImages();
                        saveAllQuestion();
                        saveAllSolutions();
                        saveAllAnswerImages();
                        saveAllAnswerExplanations();

                        // currentQuestion is still 0 here, so the first question shows.
                        displayAllQuestionInfo(currentQuestion);
                        // The loading dialog stays up 700 ms more and only then does the timer
                        // start; the Handler posts back on the thread running this listener.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkIfQuestionBookmarked();
                                dialogLoading.dismiss();
                                startCountDownTimer(false);
                            }
                        }, 700);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // The quiz can't start; the notice shows and back leaves the screen.
                        dialogLoading.dismiss();
                        lnrNoInternet.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Stores each question's image URL, with "NA" in place of a null or
     * shorter-than-five-character value so the list keeps one entry per question.
     */
    private void saveAllImages() {
        ArrayList<String> imageList = new ArrayList<>();
        for (int i = 0; i < questionList.size(); i++) {
            if (questionList.get(i).getQuizImage() != null && questionList.get(i).getQuizImage().length() >= 5) {
                imageList.add(questionList.get(i).getQuizImage());
            } else {
                imageList.add("NA");
            }
        }
        tinyDB.putListString(collectionID + "_images", imageList);
    }

    /**
     * Stores question texts unsplit, with both languages and their "###" markers.
     */
    private void saveAllQuestion() {
        ArrayList<String> questionArrayList = new ArrayList<>();
        for (int i = 0; i < questionList.size(); i++) {
            questionArrayList.add(questionList.get(i).getQuizQuestion());
        }
        tinyDB.putListString(collectionID + "_questions", questionArrayList);
    }

    /**
     * Stores the four option texts unsplit, one list per letter, each aligned with questionList.
     */
    private void saveAllSolutions() {
        ArrayList<String> optionAList = new ArrayList<>();
        ArrayList<String> optionBList = new ArrayList<>();
        ArrayList<String> optionCList = new ArrayList<>();
        ArrayList<String> optionDList = new ArrayList<>();
        for (int i = 0; i < questionList.size(); i++) {
            optionAList.add(questionList.get(i).getQuizA());
            optionBList.add(questionList.get(i).getQuizB());
            optionCList.add(questionList.get(i).getQuizC());
            optionDList.add(questionList.get(i).getQuizD());
        }
        tinyDB.putListString(collectionID + "_answers_options_a", optionAList);
        tinyDB.putListString(collectionID + "_answers_options_b", optionBList);
        tinyDB.putListString(collectionID + "_answers_options_c", optionCList);
        tinyDB.putListString(collectionID + "_answers_options_d", optionDList);
    }

    /**
     * Stores each explanation as it is, aligned with questionList.
     */
    private void saveAllAnswerExplanations() {
        ArrayList<String> answerExplanationList = new ArrayList<>();
        for (int i = 0; i < questionList.size(); i++) {
            answerExplanationList.add(questionList.get(i).getQuizAnswerExplanation());
        }
        tinyDB.putListString(collectionID + "_answers_explanation", answerExplanationList);
    }

    /**
     * Stores each solution image value as it is, aligned with questionList.
     */
    private void saveAllAnswerImages() {
        ArrayList<String> answerImagesList = new ArrayList<>();
        for (int i = 0; i < questionList.size(); i++) {
            answerImagesList.add(questionList.get(i).getQuizAnswerImage());
        }
        tinyDB.putListString(collectionID + "_answers_image", answerImagesList);
    }

    /**
     * Stores each correct answer in the chosen language, split the same way displayAllQuestionInfo
     * splits option texts, so it has the same form as the option texts saved as user answers.
     */
    private void saveAllAnswers() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < questionList.size(); i++) {
            if (selectedLang.equals("english")) {
                // Answer text holds both languages joined by "***". The part before it is English
                // and the part after it is used for any other language; a value with no separator
                // is used whole.
                list.add(questionList.get(i).getQuizAnswer().split("\\*\\*\\*")[0]);
            } else {
                // The lazy pattern removes everything up to and including the first "***", across
                // line breaks thanks to (?s): "A***B" becomes "B", and "12" stays "12".
                list.add(questionList.get(i).getQuizAnswer().replaceFirst("(?s).*?\\*\\*\\*", ""));
            }
        }
        tinyDB.putListString(collectionID + "_answers", list);
    }

    /**
     * position must be inside the list, which was sized from the intent count; the whole list is
     * rewritten on each call.
     */
    private void saveUserAnswer(int position, String answer) {
        selectedAnswersList.set(position, answer);
        tinyDB.putListString(collectionID + "_user_answers", selectedAnswersList);
    }

    /**
     * Shows the question at pos and wires its controls. When pos is past the end it falls back
     * one: with 5 questions, pos 5 gives finalPosition 4.
     */
    private void displayAllQuestionInfo(int pos) {
        finalPosition = pos;
        if (questionList.size() <= finalPosition) {
            finalPosition = pos - 1;
        }

        stringQuestionID = questionList.get(pos).ModelHomeID;

        // Text fields hold the English and Hindi versions separated by "***"
        if (selectedLang.equals("english")) {
            stringQuestionImage = questionList.get(finalPosition).getQuizImage();
            // "###" marks a line break in question text and becomes one before the split; [0] is
            // the English part, or the whole text when it has no "***".
            stringQuestionTitle = questionList.get(finalPosition).getQuizQuestion().replace("###","\n").split("\\*\\*\\*")[0];
            stringQuestionOptionA = questionList.get(finalPosition).getQuizA().split("\\*\\*\\*")[0];
            stringQuestionOptionB = questionList.get(finalPosition).getQuizB().split("\\*\\*\\*")[0];
            stringQuestionOptionC = questionList.get(finalPosition).getQuizC().split("\\*\\*\\*")[0];
            stringQuestionOptionD = questionList.get(finalPosition).getQuizD().split("\\*\\*\\*")[0];
            stringSolution = questionList.get(finalPosition).getQuizAnswer().split("\\*\\*\\*")[0];
            stringSolutionExplanation = questionList.get(finalPosition).getQuizAnswerExplanation().split("\\*\\*\\*")[0];
            stringSolutionImage = questionList.get(finalPosition).getQuizAnswerImage();
        } else if (selectedLang.equals("hindi")) {
            stringQuestionImage = questionList.get(finalPosition).getQuizImage();
            // The part after "***"; a text without it, such as a number, is the same in both
            // languages and is used whole.
            stringQuestionTitle = questionList.get(finalPosition).getQuizQuestion().replace("###","\n").replaceFirst("(?s).*?\\*\\*\\*", "");
            stringQuestionOptionA = questionList.get(finalPosition).getQuizA().replaceFirst("(?s).*?\\*\\*\\*", "");
            stringQuestionOptionB = questionList.get(finalPosition).getQuizB().replaceFirst("(?s).*?\\*\\*\\*", "");
            stringQuestionOptionC = questionList.get(finalPosition).getQuizC().replaceFirst("(?s).*?\\*\\*\\*", "");
            stringQuestionOptionD = questionList.get(finalPosition).getQuizD().replaceFirst("(?s).*?\\*\\*\\*", "");
            stringSolution = questionList.get(finalPosition).getQuizAnswer().replaceFirst("(?s).*?\\*\\*\\*", "");
            stringSolutionExplanation = questionList.get(finalPosition).getQuizAnswerExplanation().replaceFirst("(?s).*?\\*\\*\\*", "");
            stringSolutionImage = questionList.get(finalPosition).getQuizAnswerImage();
        }

        // Reset before the listener is replaced; getSavedAnswer below sets the real value.
        selectedAnswer = "none";
        // A new listener on each display reads finalPosition and the option texts when the choice
        // changes, so it saves under the shown index with the shown text.
        quiz_option_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.quiz_radio_a) {
                    selectedAnswer = quiz_option_a.getText().toString();
                    saveUserAnswer(finalPosition, selectedAnswer);
                } else if (checkedId == R.id.quiz_radio_b) {
                    selectedAnswer = quiz_option_b.getText().toString();
                    saveUserAnswer(finalPosition, selectedAnswer);
                } else if (checkedId == R.id.quiz_radio_c) {
                    selectedAnswer = quiz_option_c.getText().toString();
                    saveUserAnswer(finalPosition, selectedAnswer);
                } else if (checkedId == R.id.quiz_radio_d) {
                    selectedAnswer = quiz_option_d.getText().toString();
                    saveUserAnswer(finalPosition, selectedAnswer);
                } else {
                    selectedAnswer = "none";
                    saveUserAnswer(finalPosition, selectedAnswer);
                }
            }
        });

        // An image shows only for a non-null value that is not "NA" and is longer than six
        // characters; otherwise the view is removed from layout.
        if (stringQuestionImage != null && !stringQuestionImage.equals("NA") && stringQuestionImage.length() > 6) {
            quiz_img_question.setVisibility(View.VISIBLE);
            Glide.with(this).load(stringQuestionImage).placeholder(R.drawable.bg_placeholder_rec).into(quiz_img_question);
        } else {
            quiz_img_question.setVisibility(View.GONE);
        }

        // Option texts are set before getSavedAnswer, whose check() calls fire the listener above;
        // the listener then reads these new texts, not the previous question's.
        quiz_question.setText(stringQuestionTitle);
        quiz_option_a.setText(stringQuestionOptionA);
        quiz_option_b.setText(stringQuestionOptionB);
        quiz_option_c.setText(stringQuestionOptionC);
        quiz_option_d.setText(stringQuestionOptionD);

        // Index 0 shows only next; any later index shows all three.
        if (finalPosition == 0) {
            quiz_prev.hide();
            quiz_submit.hide();
            quiz_next.show();
        } else {
            quiz_prev.show();
            quiz_next.show();
            quiz_submit.show();
        }

        // On the last loaded question next is hidden and openResults is set; elsewhere next gets
        // its colour and arrow back.
        if (totalQuestions - 1 == finalPosition) {
            quiz_next.hide();
            openResults = true;
        } else {
            openResults = false;
            quiz_next.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            quiz_next.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_quiz_next_black_24dp));
        }

        // Index 2 of 10 reads "3 / 10".
        tx_current_question.setText((finalPosition + 1) + " / " + totalQuestions);
        getSavedAnswer(finalPosition);
        checkIfQuestionBookmarked();

        // The click reads the string fields at tap time, so it bookmarks whichever question is
        // shown.
        cardBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addRemoveQuestionFromBookmark();
            }
        });
    }

    /**
     * A question counts as bookmarked when its document ID is in the shared ID list, whichever
     * quiz added it.
     */
    private void checkIfQuestionBookmarked() {
        if (bookmarkQuestionID.contains(stringQuestionID)) {
            quiz_img_bookmark.setImageDrawable(getDrawable(R.drawable.ic_bookmarked));
        } else {
            quiz_img_bookmark.setImageDrawable(getDrawable(R.drawable.ic_bookmark));
        }
    }

    /**
     * Toggles the shown question. Adding appends one entry to each of the ten lists; null texts
     * become "null" through the "" + prefix, and images or explanations of eight characters or
     * fewer are stored as "none". All ten lists are then written back and the icon refreshed.
     */
    private void addRemoveQuestionFromBookmark() {
        if (!bookmarkQuestionID.contains(stringQuestionID)) {
            bookmarkQuestionID.add("" + stringQuestionID);
            bookmarkQuestionTitle.add("" + stringQuestionTitle);

            bookmarkQuestionA.add("" + stringQuestionOptionA);
            bookmarkQuestionB.add("" + stringQuestionOptionB);
            bookmarkQuestionC.add("" + stringQuestionOptionC);
            bookmarkQuestionD.add("" + stringQuestionOptionD);
            bookmarkSolution.add("" + stringSolution);

            if (stringQuestionImage != null && stringQuestionImage.length() > 8) {
                bookmarkQuestionImage.add("" + stringQuestionImage);
            } else {
                bookmarkQuestionImage.add("none");
            }

            if (stringSolutionImage != null && stringSolutionImage.length() > 8) {
                bookmarkSolutionImage.add("" + stringSolutionImage);
            } else {
                bookmarkSolutionImage.add("none");
            }

            if (stringSolutionExplanation != null && stringSolutionExplanation.length() > 8) {
                bookmarkSolutionExplanation.add("" + stringSolutionExplanation);
            } else {
                bookmarkSolutionExplanation.add("none");
            }
        } else {
            // Removal is by the question's index in the ID list, the same in every list.
            int bookmarkPosition = bookmarkQuestionID.indexOf(stringQuestionID);
            bookmarkQuestionID.remove(bookmarkPosition);
            bookmarkQuestionImage.remove(bookmarkPosition);
            bookmarkQuestionTitle.remove(bookmarkPosition);

            bookmarkQuestionA.remove(bookmarkPosition);
            bookmarkQuestionB.remove(bookmarkPosition);
            bookmarkQuestionC.remove(bookmarkPosition);
            bookmarkQuestionD.remove(bookmarkPosition);
            bookmarkSolution.remove(bookmarkPosition);

            bookmarkSolutionImage.remove(bookmarkPosition);
            bookmarkSolutionExplanation.remove(bookmarkPosition);
        }
        tinyDB.putListString("Bookmark_quiz_question_ID", bookmarkQuestionID);
        tinyDB.putListString("Bookmark_quiz_question_image", bookmarkQuestionImage);
        tinyDB.putListString("Bookmark_quiz_question_title", bookmarkQuestionTitle);

        tinyDB.putListString("Bookmark_quiz_question_a", bookmarkQuestionA);
        tinyDB.putListString("Bookmark_quiz_question_b", bookmarkQuestionB);
        tinyDB.putListString("Bookmark_quiz_question_c", bookmarkQuestionC);
        tinyDB.putListString("Bookmark_quiz_question_d", bookmarkQuestionD);
        tinyDB.putListString("Bookmark_quiz_solution", bookmarkSolution);

        tinyDB.putListString("Bookmark_quiz_solution_image", bookmarkSolutionImage);
        tinyDB.putListString("Bookmark_quiz_solution_explanation", bookmarkSolutionExplanation);

        checkIfQuestionBookmarked();
    }

    /**
     * Reloads the answer list from storage and selects the radio whose text equals the stored
     * answer, testing A to D in order, so when two options share a text the earlier letter wins. A
     * stored value matching no option clears the group and resets selectedAnswer; checking a radio
     * fires the listener, which writes the same text back.
     */
    private void getSavedAnswer(int pos) {
        selectedAnswersList = tinyDB.getListString(collectionID + "_user_answers");
        selectedAnswer = selectedAnswersList.get(pos);
        if (selectedAnswer.equals(stringQuestionOptionA)) {
            quiz_option_group.check(R.id.quiz_radio_a);
        } else if (selectedAnswer.equals(stringQuestionOptionB)) {
            quiz_option_group.check(R.id.quiz_radio_b);
        } else if (selectedAnswer.equals(stringQuestionOptionC)) {
            quiz_option_group.check(R.id.quiz_radio_c);
        } else if (selectedAnswer.equals(stringQuestionOptionD)) {
            quiz_option_group.check(R.id.quiz_radio_d);
        } else {
            selectedAnswer = "none";
            quiz_option_group.check(View.NO_ID);
        }
    }

    /**
     * The argument is ignored, and the timer is always stopped and stored through onPause; onResume
     * starts it again.
     */
    public void handleQuizTimer(boolean isOpened) {
        onPause();
    }

    /**
     * Stops the countdown and stores the time left but leaves countDownTimerIsRunning and the
     * in-progress flag as the last tick set them, which lets onResume and a later open continue.
     * When no timer was created on this screen, the flag is cleared, so the next open starts this
     * quiz from the full time with a fresh answer list.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            tinyDB.putLong(collectionID + "_countDownTimer", runningTime);
        } else {
            tinyDB.putBoolean(collectionID + "_countDownTimerSaved", false);
        }
    }

    /**
     * Before the questions load the timer is null, so the first resume does nothing and the load
     * path starts it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A timer that onPause stopped while it ran starts again from the stored time.
        if (countDownTimer != null && countDownTimerIsRunning) {
            startCountDownTimer(false);
        }
    }

    /**
     * Asks before leaving; End Quiz only finishes, and onPause then stores the time left with the
     * in-progress flag still set if the timer has ticked, so reopening this quiz restores its
     * answers and remaining time.
     */
    @Override
    public void onBackPressed() {
        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(this);

        dialog.setTitle("Ending your quiz test");
        dialog.setMessage("Do you want to exit your quiz test? You can always resume when you come back");
        dialog.setPositiveButton("End Quiz", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });

        dialog.setNegativeButton("Stay Here", null);
        dialog.create().show();

    }

}
