/*
 * Shows bookmarked quiz questions as solution cards: each card has the question, its four options
 * and a check icon on the option whose text equals the answer. The explanation and images appear
 * only when they are present. A row's delete button asks for confirmation, then removeQuizBookmark
 * finds the question's entries in ten index-aligned TinyDB lists by its ID, drops them at that
 * index, saves all ten lists back and removes the row. The TinyDB handle is created in
 * onCreateViewHolder, so it exists before any delete can be tapped.
 */
package com.sp.jharkhandgk.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.sp.jharkhandgk.ActivityImageViewer;
import com.sp.jharkhandgk.R;
import com.sp.jharkhandgk.extras.TinyDB;
import com.sp.jharkhandgk.model.ModelQuiz;

import java.util.ArrayList;

public class AdapterBookmarkQuiz extends RecyclerView.Adapter<AdapterBookmarkQuiz.ViewHolder> {

    /**
     * This is the caller's list object, so removals here change it directly.
     */
    ArrayList<ModelQuiz> modelBase;
    Activity activity;
    TinyDB tinyDB;

    public AdapterBookmarkQuiz(Activity activity, ArrayList<ModelQuiz> modelBase) {
        this.activity = activity;
        this.modelBase = modelBase;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Created anew on every holder creation. removeQuizBookmark reads and writes storage
        // through this field.
        tinyDB = new TinyDB(activity);

        View view = LayoutInflater.from(activity).inflate(R.layout.item_bookmark_quiz_solution, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // The answer is kept as text so the option it belongs to can be found by comparison below.
        String quizQuestion = modelBase.get(position).getQuizQuestion();
        String quizAnswer = modelBase.get(position).getQuizAnswer();

        // Defaults to an empty string, so the visibility check below hides the explanation when
        // the getter throws ArrayIndexOutOfBoundsException.
        String quizExplanation = "";
        try {
            quizExplanation = modelBase.get(position).getQuizAnswerExplanation();
        } catch (ArrayIndexOutOfBoundsException ignored) {

        }

        String quizOne = modelBase.get(position).getQuizA();
        String quizTwo = modelBase.get(position).getQuizB();
        String quizThree = modelBase.get(position).getQuizC();
        String quizFour = modelBase.get(position).getQuizD();

        // Concatenating with "" hands setText a String, so even an int number is shown as text
        // rather than looked up as a string resource ID.
        holder.txQuestionNo.setText("" + modelBase.get(position).getQuestionNumber());
        holder.txQuestion.setText(quizQuestion);
        holder.txOne.setText(quizOne);
        holder.txTwo.setText(quizTwo);
        holder.txThree.setText(quizThree);
        holder.txFour.setText(quizFour);

        holder.btDeleteItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // setCompoundDrawables uses the drawable's own bounds, so without the 60 by 60 bounds set
        // here the icon would have zero size and not appear.
        Drawable image = activity.getResources().getDrawable(R.drawable.ic_quiz_solution_answer);
        image.setBounds(0, 0, 60, 60);
        // Options are compared with the answer by exact text, in order from A to D. The first
        // equal option gets the icon on its right, and the other three are cleared so a recycled
        // row loses its earlier mark. Example: for answer "B2", option B "B2" and option D "B2",
        // only option B is marked.
        if (quizAnswer.equals(quizOne)) {
            holder.txOne.setCompoundDrawables(null, null, image, null);
            holder.txTwo.setCompoundDrawables(null, null, null, null);
            holder.txThree.setCompoundDrawables(null, null, null, null);
            holder.txFour.setCompoundDrawables(null, null, null, null);
        } else if (quizAnswer.equals(quizTwo)) {
            holder.txOne.setCompoundDrawables(null, null, null, null);
            holder.txTwo.setCompoundDrawables(null, null, image, null);
            holder.txThree.setCompoundDrawables(null, null, null, null);
            holder.txFour.setCompoundDrawables(null, null, null, null);
        } else if (quizAnswer.equals(quizThree)) {
            holder.txOne.setCompoundDrawables(null, null, null, null);
            holder.txTwo.setCompoundDrawables(null, null, null, null);
            holder.txThree.setCompoundDrawables(null, null, image, null);
            holder.txFour.setCompoundDrawables(null, null, null, null);
        } else if (quizAnswer.equals(quizFour)) {
            holder.txOne.setCompoundDrawables(null, null, null, null);
            holder.txTwo.setCompoundDrawables(null, null, null, null);
            holder.txThree.setCompoundDrawables(null, null, null, null);
            holder.txFour.setCompoundDrawables(null, null, image, null);
        }
        // Explanations of 3 characters or fewer and the stored placeholder "none" stay hidden; a
        // recycled row hides the one it showed before.
        if (quizExplanation.length() > 3 && !quizExplanation.equals("none")) {
            // The title is shown together with the text. The else branch hides it and empties the
            // text view, so a short or placeholder explanation leaves no stale content.
            holder.txAnswerExplanationTitle.setVisibility(View.VISIBLE);
            holder.txAnswerExplanation.setText(quizExplanation);
        } else {
            holder.txAnswerExplanationTitle.setVisibility(View.GONE);
            holder.txAnswerExplanation.setText("");
        }

        // Hidden first, so a recycled row shows no image of the question it showed before.
        holder.imgThumb.setVisibility(View.GONE);
        holder.imgAnswerImage.setVisibility(View.GONE);
        // Image strings of 6 characters or fewer count as absent; the stored placeholder "none"
        // has 4 characters, so its view stays hidden.
        if (modelBase.get(position).getSolutionImage() != null) {
            if (modelBase.get(position).getSolutionImage().length() > 6) {
                holder.imgThumb.setVisibility(View.VISIBLE);
                Glide.with(activity)
                        .load(modelBase.get(position).getSolutionImage())
                        .placeholder(R.drawable.bg_placeholder_rec)
                        .into(holder.imgThumb);
            }
        }
        // The answer image follows the same null and length rule as the solution image above,
        // independently of it.
        if (modelBase.get(position).getQuizAnswerImage() != null) {
            if (modelBase.get(position).getQuizAnswerImage().length() > 6) {
                holder.imgAnswerImage.setVisibility(View.VISIBLE);
                Glide.with(activity)
                        .load(modelBase.get(position).getQuizAnswerImage())
                        .placeholder(R.drawable.bg_placeholder_rec)
                        .into(holder.imgAnswerImage);
            }
        }
        // The viewer gets the same string that was loaded into the thumbnail, read by the position
        // captured at this bind.
        holder.imgThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, ActivityImageViewer.class)
                        .putExtra("imageUri", modelBase.get(position).getSolutionImage()));
            }
        });

        holder.imgAnswerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, ActivityImageViewer.class)
                        .putExtra("imageUri", modelBase.get(position).getQuizAnswerImage()));
            }
        });

        // The position captured here stays correct after an earlier delete, because
        // removeQuizBookmark rebinds every row from the removed one onward.
        holder.btDeleteItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog's Cancel button has no listener, so it only dismisses the dialog and
                // nothing is removed.
                new MaterialAlertDialogBuilder(activity)
                        .setTitle("Delete question?")
                        .setPositiveButton("Yes, delete", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Runs only when the user taps "Yes, delete".
                                removeQuizBookmark(position);
                            }
                        })
                        .setNegativeButton("Cancel", null)
                        .create()
                        .show();
            }
        });
    }

    /**
     * The shown list is the stored one reversed, so the stored entries are found by the shown
     * question's ID; the ten stored lists are index-aligned with each other.
     */
    private void removeQuizBookmark(int position) {

        // All ten lists are read fresh from storage on each delete, so each one reflects what is
        // currently saved.
        ArrayList<String> listQuizID = tinyDB.getListString("Bookmark_quiz_question_ID");
        ArrayList<String> listQuizImage = tinyDB.getListString("Bookmark_quiz_question_image");
        ArrayList<String> listQuizTitle = tinyDB.getListString("Bookmark_quiz_question_title");
        ArrayList<String> listQuizA = tinyDB.getListString("Bookmark_quiz_question_a");
        ArrayList<String> listQuizB = tinyDB.getListString("Bookmark_quiz_question_b");
        ArrayList<String> listQuizC = tinyDB.getListString("Bookmark_quiz_question_c");
        ArrayList<String> listQuizD = tinyDB.getListString("Bookmark_quiz_question_d");
        ArrayList<String> listQuizSolution = tinyDB.getListString("Bookmark_quiz_solution");
        ArrayList<String> listQuizSolutionExplanation = tinyDB.getListString("Bookmark_quiz_solution_explanation");
        ArrayList<String> listQuizSolutionImage = tinyDB.getListString("Bookmark_quiz_solution_image");

        // The stored index is found by the shown question's ID, and every list is then read at
        // that same index.
        int storedPosition = listQuizID.indexOf(modelBase.get(position).ModelHomeID);
        String idTemp = listQuizID.get(storedPosition);
        String imageTemp = listQuizImage.get(storedPosition);
        String titleTemp = listQuizTitle.get(storedPosition);
        String aTemp = listQuizA.get(storedPosition);
        String bTemp = listQuizB.get(storedPosition);
        String cTemp = listQuizC.get(storedPosition);
        String dTemp = listQuizD.get(storedPosition);
        String solutionTemp = listQuizSolution.get(storedPosition);
        String explanationTemp = listQuizSolutionExplanation.get(storedPosition);
        String solutionImageString = listQuizSolutionImage.get(storedPosition);

        if (!listQuizID.contains(idTemp)) {

            listQuizID.add("" + idTemp);
            listQuizTitle.add("" + titleTemp);
            listQuizA.add("" + aTemp);
            listQuizB.add("" + bTemp);
            listQuizC.add("" + cTemp);
            listQuizD.add("" + dTemp);
            listQuizSolution.add("" + solutionTemp);

            if (imageTemp != null) {
                if (imageTemp.length() > 8) {
                    listQuizImage.add("" + imageTemp);
                } else {
                    listQuizImage.add("none");
                }
            } else {
                listQuizImage.add("none");
            }
            if (solutionImageString != null) {
                if (solutionImageString.length() > 8) {
                    listQuizSolutionImage.add("" + solutionImageString);
                } else {
                    listQuizSolutionImage.add("none");
                }
            } else {
                listQuizSolutionImage.add("none");
            }
            if (explanationTemp != null) {
                if (explanationTemp.length() > 8) {
                    listQuizSolutionExplanation.add("" + explanationTemp);
                } else {
                    listQuizSolutionExplanation.add("none");
                }
            } else {
                listQuizSolutionExplanation.add("none");
            }

        } else {

            // Removal is by the stored index, so values shared with another question, such as a
            // "none" image or equal option text, leave that question's entries in place.
            listQuizID.remove(storedPosition);
            listQuizImage.remove(storedPosition);
            listQuizTitle.remove(storedPosition);
            listQuizA.remove(storedPosition);
            listQuizB.remove(storedPosition);
            listQuizC.remove(storedPosition);
            listQuizD.remove(storedPosition);
            listQuizSolution.remove(storedPosition);
            listQuizSolutionImage.remove(storedPosition);
            listQuizSolutionExplanation.remove(storedPosition);

        }

        // All ten lists are written back under the same keys they were read from, so the saved
        // lists keep the same length and stay aligned.
        tinyDB.putListString("Bookmark_quiz_question_ID", listQuizID);
        tinyDB.putListString("Bookmark_quiz_question_image", listQuizImage);
        tinyDB.putListString("Bookmark_quiz_question_title", listQuizTitle);
        tinyDB.putListString("Bookmark_quiz_question_a", listQuizA);
        tinyDB.putListString("Bookmark_quiz_question_b", listQuizB);
        tinyDB.putListString("Bookmark_quiz_question_c", listQuizC);
        tinyDB.putListString("Bookmark_quiz_question_d", listQuizD);
        tinyDB.putListString("Bookmark_quiz_solution", listQuizSolution);
        tinyDB.putListString("Bookmark_quiz_solution_image", listQuizSolutionImage);
        tinyDB.putListString("Bookmark_quiz_solution_explanation", listQuizSolutionExplanation);

        // The row is removed from the shown list only after storage is updated.
        // notifyItemRangeChanged then rebinds the rows from this position on; passing the new size
        // as the count covers every row that follows.
        modelBase.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, modelBase.size());

    }

    @Override
    public int getItemCount() {
        return modelBase.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns RecyclerView's default, which is NO_ID, so rows carry no stable ID.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The default is 0 for every row, so onCreateViewHolder always inflates the one solution
        // layout.
        return super.getItemViewType(position);
    }

    /**
     * Holds the solution card's views, looked up once per holder so that binding needs no further
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;
        private final TextView txOne, txTwo, txThree, txFour;
        private final TextView txQuestion, txQuestionNo;
        private final TextView txAnswerExplanation;
        private final TextView txAnswerExplanationTitle;
        private final ImageView imgThumb;
        private final ImageView imgAnswerImage;
        private final ImageView btDeleteItem;

        ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;

            txOne = mView.findViewById(R.id.solution_one);
            txTwo = mView.findViewById(R.id.solution_two);
            txThree = mView.findViewById(R.id.solution_three);
            txFour = mView.findViewById(R.id.solution_four);
            imgThumb = mView.findViewById(R.id.solution_image);
            imgAnswerImage = mView.findViewById(R.id.solution_answer_image);
            btDeleteItem = mView.findViewById(R.id.item_delete);
            txAnswerExplanationTitle = mView.findViewById(R.id.answer_explanation_title);
            txQuestion = mView.findViewById(R.id.solution_question);
            txQuestionNo = mView.findViewById(R.id.solution_question_number);
            txAnswerExplanation = mView.findViewById(R.id.answer_explanation);

        }
    }

}
