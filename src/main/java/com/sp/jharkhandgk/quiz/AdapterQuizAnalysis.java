/*
 * Shows one numbered cell per quiz question, coloured by whether that question was answered, for a
 * results overview grid. RecyclerView calls onCreateViewHolder to inflate a cell, then
 * onBindViewHolder sets its number, colours and a fade-in from the list passed to the constructor.
 */
package com.sp.jharkhandgk.quiz;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.jharkhandgk.R;
import com.sp.jharkhandgk.model.ModelQuiz;

import java.util.ArrayList;

public class AdapterQuizAnalysis extends RecyclerView.Adapter<AdapterQuizAnalysis.ViewHolder> {

    Context context;
    ArrayList<ModelQuiz> modelBase;

    public AdapterQuizAnalysis(Context context, ArrayList<ModelQuiz> modelBase) {
        this.modelBase = modelBase;
        this.context = context;
    }

    @NonNull
    @Override
    public AdapterQuizAnalysis.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quiz_analysis, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Numbers start at one, so position 0 shows "1"; the empty-string prefix turns the int
        // into text.
        holder.quizNumber.setText("" + (position + 1));

        // A question counts as unanswered only when its answered value is exactly "none"; any
        // other value takes the answered style below.
        if (modelBase.get(position).getQuizAnswered().equals("none")) {

            holder.quizNumber.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.quizBg.setBackground(context.getDrawable(R.drawable.bg_round_quiz_analysis_non_answered));
        }
        else {
            holder.quizNumber.setTextColor(Color.WHITE);
            holder.quizBg.setBackground(context.getDrawable(R.drawable.bg_round_quiz_analysis_answered));
        }

        // Runs on every bind, including rebinds of a recycled cell, fading it from transparent to
        // opaque over 700 ms.
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(700);
        holder.itemView.startAnimation(fadeIn);
    }

    @Override
    public int getItemCount() {
        return modelBase.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;
        private final RelativeLayout quizBg;
        private final TextView quizNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            quizBg = mView.findViewById(R.id.item_question_background);
            quizNumber = mView.findViewById(R.id.item_question_number);
        }
    }
}
