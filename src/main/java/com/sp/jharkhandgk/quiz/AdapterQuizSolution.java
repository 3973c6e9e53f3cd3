/*
 * Shows each answered quiz question with its four options, explanation and images in the language
 * chosen by the caller, marking the correct option and, when they differ, the user's choice.
 * onBindViewHolder picks the English or Hindi half of each bilingual text, fills the holder's
 * views, loads any images with Glide and opens ActivityImageViewer when an image is tapped. The
 * marks come from comparing the stored answer strings with the option texts after the language
 * split, so an option is marked only when its displayed text equals the answer.
 */
package com.sp.jharkhandgk.quiz;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sp.jharkhandgk.ActivityImageViewer;
import com.sp.jharkhandgk.R;
import com.sp.jharkhandgk.model.ModelQuiz;

import java.util.ArrayList;

public class AdapterQuizSolution extends RecyclerView.Adapter<AdapterQuizSolution.MyListHolder> {

    ArrayList<ModelQuiz> modelBase;
    Context context;
    /**
     * Expected to be "english" or "hindi"; any other value leaves every text empty, as the empty
     * defaults below are kept.
     */
    String selectedLang;

    public AdapterQuizSolution(Context context, ArrayList<ModelQuiz> modelBase, String selectedLang) {
        this.context = context;
        this.modelBase = modelBase;
        this.selectedLang = selectedLang;
    }

    @NonNull
    @Override
    public MyListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyListHolder(LayoutInflater.from(context).inflate(R.layout.item_quiz_solution, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyListHolder holder, int position) {

        final ModelQuiz menuItem = modelBase.get(position);

        String questionSolution = "";
        String answerOneSolution = "";
        String answerTwoSolution = "";
        String answerThreeSolution = "";
        String answerFourSolution = "";
        String answer = "";
        String answerUser = "";
        String quizAnswerExplanation = "";

        // Texts hold the English and Hindi versions separated by "***".
        if (selectedLang.equals("english")) {

            // Part 0 is the English text: "A***B" gives "A", and a text without "***" comes back
            // whole.
            questionSolution = menuItem.getSolutionQuestion().split("\\*\\*\\*")[0];
            answer = menuItem.getSolutionAnswer();
            answerUser = menuItem.getSolutionAnswerUser();
            try {
                // Splitting drops trailing empty parts, so an explanation of just "***" yields no
                // part 0; that case falls back to empty.
                quizAnswerExplanation = menuItem.getQuizAnswerExplanation().split("\\*\\*\\*")[0];
            } catch (ArrayIndexOutOfBoundsException e) {
                quizAnswerExplanation = "";
            }
            answerOneSolution = menuItem.getSolutionAnswerOne().split("\\*\\*\\*")[0];
            answerTwoSolution = menuItem.getSolutionAnswerTwo().split("\\*\\*\\*")[0];
            answerThreeSolution = menuItem.getSolutionAnswerThree().split("\\*\\*\\*")[0];
            answerFourSolution = menuItem.getSolutionAnswerFour().split("\\*\\*\\*")[0];

        } else if (selectedLang.equals("hindi")) {

            // Part 1 is Hindi. A question or option text without "***", such as a number, is the
            // same in both languages and is shown whole.
            questionSolution = menuItem.getSolutionQuestion().replaceFirst("(?s).*?\\*\\*\\*", "");
            // The answer strings are used as stored, not split, so the marks below match only when
            // they equal the option texts in this language.
            answer = menuItem.getSolutionAnswer();
            answerUser = menuItem.getSolutionAnswerUser();
            try {
                // Unlike the texts above, an explanation without "***" has no part 1, so it is
                // shown as empty instead of whole.
                quizAnswerExplanation = menuItem.getQuizAnswerExplanation().split("\\*\\*\\*")[1];
            } catch (ArrayIndexOutOfBoundsException e) {
                quizAnswerExplanation = "";
            }
            answerOneSolution = menuItem.getSolutionAnswerOne().replaceFirst("(?s).*?\\*\\*\\*", "");
            answerTwoSolution = menuItem.getSolutionAnswerTwo().replaceFirst("(?s).*?\\*\\*\\*", "");
            answerThreeSolution = menuItem.getSolutionAnswerThree().replaceFirst("(?s).*?\\*\\*\\*", "");
            answerFourSolution = menuItem.getSolutionAnswerFour().replaceFirst("(?s).*?\\*\\*\\*", "");

        }

        // Shows the question's own number from the model, not its position in this list.
        holder.txQuestionNo.setText("" + modelBase.get(position).getQuestionNumber());
        holder.txQuestion.setText(questionSolution);

        holder.txOne.setText(answerOneSolution);
        holder.txTwo.setText(answerTwoSolution);
        holder.txThree.setText(answerThreeSolution);
        holder.txFour.setText(answerFourSolution);

        // Explanations of three characters or fewer keep the title hidden and leave the
        // explanation view as laid out.
        if (quizAnswerExplanation.length() > 3) {
            holder.txAnswerExplanationTitle.setVisibility(View.VISIBLE);
            holder.txAnswerExplanation.setText(quizAnswerExplanation);
        }

        // Image values of six characters or fewer are treated as no image and leave the view as
        // laid out.
        if (menuItem.getSolutionImage().length() > 6) {
            holder.imgThumb.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(menuItem.getSolutionImage())
                    .placeholder(R.drawable.bg_placeholder_rec)
                    .into(holder.imgThumb);
        }

        if (menuItem.getQuizAnswerImage().length() > 6) {
            holder.imgAnswerImage.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(menuItem.getQuizAnswerImage())
                    .placeholder(R.drawable.bg_placeholder_rec)
                    .into(holder.imgAnswerImage);
        }

        // The listener is set even when no image is shown; it opens the viewer with the same value
        // Glide loaded.
        holder.imgThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, ActivityImageViewer.class)
                        .putExtra("imageUri", menuItem.getSolutionImage())
                );
            }
        });

        holder.imgAnswerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, ActivityImageViewer.class)
                        .putExtra("imageUri", menuItem.getQuizAnswerImage())
                );
            }
        });

        // setCompoundDrawables draws nothing without bounds, so each icon is given a 60 by 60
        // pixel box before use.
        Drawable correctAnswer = context.getResources().getDrawable(R.drawable.ic_quiz_solution_answer_correct);
        correctAnswer.setBounds(0, 0, 60, 60);
        // When the user's answer is the correct one only the correct icon is set; otherwise the
        // correct option gets one icon and the user's option a wrong mark. The first option whose
        // text matches wins, so with two equal option texts only the earlier one is marked.
        if (answerUser.equals(answer)) {

            if (answer.equals(answerOneSolution)) {
                holder.txOne.setCompoundDrawables(null, null, correctAnswer, null);
            } else if (answer.equals(answerTwoSolution)) {
                holder.txTwo.setCompoundDrawables(null, null, correctAnswer, null);

            } else if (answer.equals(answerThreeSolution)) {
                holder.txThree.setCompoundDrawables(null, null, correctAnswer, null);

            } else if (answer.equals(answerFourSolution)) {
                holder.txFour.setCompoundDrawables(null, null, correctAnswer, null);

            }
        } else {

            Drawable rightAnswer = context.getResources().getDrawable(R.drawable.ic_quiz_solution_answer);
            rightAnswer.setBounds(0, 0, 60, 60);
            if (answer.equals(answerOneSolution)) {
                holder.txOne.setCompoundDrawables(null, null, rightAnswer, null);

            } else if (answer.equals(answerTwoSolution)) {
                holder.txTwo.setCompoundDrawables(null, null, rightAnswer, null);

            } else if (answer.equals(answerThreeSolution)) {
                holder.txThree.setCompoundDrawables(null, null, rightAnswer, null);

            } else if (answer.equals(answerFourSolution)) {
                holder.txFour.setCompoundDrawables(null, null, rightAnswer, null);

            }

            Drawable wrongAnswer = context.getResources().getDrawable(R.drawable.ic_quiz_solution_wrong);
            wrongAnswer.setBounds(0, 0, 60, 60);

            // If the user's answer matches no option text, only the correct option is marked.
            if (answerUser.equals(answerOneSolution)) {
                holder.txOne.setCompoundDrawables(null, null, wrongAnswer, null);

            } else if (answerUser.equals(answerTwoSolution)) {
                holder.txTwo.setCompoundDrawables(null, null, wrongAnswer, null);

            } else if (answerUser.equals(answerThreeSolution)) {
                holder.txThree.setCompoundDrawables(null, null, wrongAnswer, null);

            } else if (answerUser.equals(answerFourSolution)) {
                holder.txFour.setCompoundDrawables(null, null, wrongAnswer, null);

            }
        }
    }

    @Override
    public int getItemCount() {
        return modelBase.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position, and a holder's earlier visibility changes stay with that position.
        return position;
    }

    public class MyListHolder extends RecyclerView.ViewHolder {

        private final View mView;
        private final TextView txQuestion;
        private final TextView txOne;
        private final TextView txTwo;
        private final TextView txThree;
        private final TextView txFour;
        private final TextView txQuestionNo;
        private final TextView txAnswerExplanation;
        private final TextView txAnswerExplanationTitle;
        private final ImageView imgThumb, imgAnswerImage;

        MyListHolder(View itemView) {
            super(itemView);
            mView = itemView;
            txOne = mView.findViewById(R.id.solution_one);
            txTwo = mView.findViewById(R.id.solution_two);
            txThree = mView.findViewById(R.id.solution_three);
            txFour = mView.findViewById(R.id.solution_four);
            imgThumb = mView.findViewById(R.id.solution_image);
            imgAnswerImage = mView.findViewById(R.id.solution_answer_image);
            txAnswerExplanationTitle = mView.findViewById(R.id.answer_explanation_title);
            txQuestion = mView.findViewById(R.id.solution_question);
            txQuestionNo = mView.findViewById(R.id.solution_question_number);
            txAnswerExplanation = mView.findViewById(R.id.answer_explanation);
        }
    }
}
