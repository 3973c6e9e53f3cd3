/*
 * Bottom sheet that shows a finished quiz's title, question count, time and a five-column grid of
 * the answers the user picked. setupDialog does everything: it reads quizId, title, quizTime and
 * quizQuestions from the fragment arguments and loads the stored answer list for that quiz from
 * TinyDB. It then wraps each answer in a ModelQuiz and hands the list to AdapterQuizAnalysis. The
 * arguments must be set before the sheet is shown, because the storage key and the loop bound both
 * come from them.
 */
package com.sp.jharkhandgk;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sp.jharkhandgk.extras.TinyDB;
import com.sp.jharkhandgk.model.ModelQuiz;
import com.sp.jharkhandgk.quiz.AdapterQuizAnalysis;

import java.util.ArrayList;
import java.util.Locale;

public class SheetQuizReview extends BottomSheetDialogFragment {

    private TextView sheet_quiz_review_quiz_info, sheet_quiz_review_quiz_title;
    private RecyclerView sheet_quiz_review_rv;
    private AdapterQuizAnalysis adapterQuizAnalysis;
    private String quizID, quizTitle;
    private int quizTime, quizQuestions;
    private ArrayList<String> userSelectedAnswers;
    private ArrayList<ModelQuiz> modelBase;
    /**
     * When the sheet reaches STATE_EXPANDED this callback closes it; a hidden state is ignored.
     */
    private final BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(View bottomSheet, int newState) {

            //dismiss once the sheet is fully expanded
            switch (newState) {
                case BottomSheetBehavior.STATE_HIDDEN:
                    break;

                case BottomSheetBehavior.STATE_EXPANDED:
                    dismiss();
                    break;
            }

        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    };
    /**
     * The framework recreates fragments through a no-argument constructor, so data must come
     * through getArguments, not constructor parameters.
     */
    public SheetQuizReview() {
        // Required empty public constructor
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.sheet_quiz_review, null);
        dialog.setContentView(contentView);

        Bundle bundle;
        //receive arguments

        if ((bundle = this.getArguments()) != null) {
            quizID = bundle.getString("quizId");
            quizTitle = bundle.getString("title");
            quizTime = bundle.getInt("quizTime");
            quizQuestions = bundle.getInt("quizQuestions");
        }
        // With no arguments quizID is null and the key becomes "null_user_answers".
        userSelectedAnswers = new TinyDB(getActivity()).getListString(quizID + "_user_answers");
        sheet_quiz_review_rv = dialog.findViewById(R.id.sheet_quiz_review_rv);
        sheet_quiz_review_quiz_info = dialog.findViewById(R.id.sheet_quiz_review_quiz_info);
        sheet_quiz_review_quiz_title = dialog.findViewById(R.id.sheet_quiz_review_quiz_title);
        //set title and total time, total questions
        sheet_quiz_review_quiz_info.setText("Total Questions: " + quizQuestions + "    Total Time: " + convertToSeconds(quizTime));
        sheet_quiz_review_quiz_title.setText(quizTitle);
        //this list create and return a modified list
        modelBase = prepareAnsweredList();
        //create adapter
        adapterQuizAnalysis = new AdapterQuizAnalysis(getActivity(), modelBase);
        sheet_quiz_review_rv.setItemViewCacheSize(5);
        sheet_quiz_review_rv.setDrawingCacheEnabled(true);
        sheet_quiz_review_rv.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Five cells per row, so 12 questions fill rows of 5, 5 and 2.
        sheet_quiz_review_rv.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        sheet_quiz_review_rv.setAdapter(adapterQuizAnalysis);
    }

    /**
     * Needs at least quizQuestions stored answers, since ArrayList.get throws
     * IndexOutOfBoundsException if fewer were saved; with zero questions the list is empty.
     */
    private ArrayList<ModelQuiz> prepareAnsweredList() {
        ArrayList<ModelQuiz> models = new ArrayList<>();
        for (int i = 0; i < quizQuestions; i++) {
            ModelQuiz modelQuiz = new ModelQuiz();
            modelQuiz.setQuizAnswered(userSelectedAnswers.get(i));
            models.add(modelQuiz);
        }
        return models;
    }

    /**
     * Formats milliseconds as mm:ss: 125000 becomes 125 seconds, so "02:05"; minutes are not
     * wrapped at an hour, so 3600000 gives "60:00".
     */
    private String convertToSeconds(long milliseconds) {

        int totalSeconds = (int) (milliseconds / 1000);
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;

        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }
}
