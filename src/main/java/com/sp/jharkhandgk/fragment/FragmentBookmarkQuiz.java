/*
 * Shows the user's bookmarked quiz questions as a vertical list. After building the adapter over
 * an empty list, it reads ten parallel string lists from TinyDB (one per question field), joins
 * entry i of each into one ModelQuiz, reverses the result and notifies the adapter. An empty ID
 * list shows the empty-state view instead.
 */
package com.sp.jharkhandgk.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.jharkhandgk.R;
import com.sp.jharkhandgk.adapter.AdapterBookmarkQuiz;
import com.sp.jharkhandgk.extras.TinyDB;
import com.sp.jharkhandgk.model.ModelQuiz;

import java.util.ArrayList;
import java.util.Collections;

public class FragmentBookmarkQuiz extends Fragment {

    TinyDB tinyDB;
    /**
     * The list handed to the adapter in onViewCreated; loadAllQuizBookmarkList clears and refills
     * this same object in place rather than assigning a new one.
     */
    ArrayList<ModelQuiz> modelQuiz;
    RecyclerView bookmarkRvQuiz;
    View bookmarkEmpty;
    AdapterBookmarkQuiz adapterBookmarkQuiz;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bookmark_quiz, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tinyDB = new TinyDB(getActivity());
        modelQuiz = new ArrayList<>();

        // This lookup goes through the activity's view hierarchy, not the fragment's own view, so
        // the id must resolve there.
        bookmarkEmpty = getActivity().findViewById(R.id.bookmarkQuizEmpty);

        //RecyclerView
        bookmarkRvQuiz = getActivity().findViewById(R.id.bookmarkQuizRv);
        adapterBookmarkQuiz = new AdapterBookmarkQuiz(getActivity(), modelQuiz);
        bookmarkRvQuiz.setHasFixedSize(true);
        bookmarkRvQuiz.setNestedScrollingEnabled(false);
        bookmarkRvQuiz.setLayoutManager(new LinearLayoutManager(getActivity()));
        bookmarkRvQuiz.setAdapter(adapterBookmarkQuiz);

        // Runs after the adapter is attached, so the rows are built into the list the adapter was
        // given.
        loadAllQuizBookmarkList();
    }

    /**
     * Parallel lists: index i of each describes the same bookmarked question, keyed by the ID
     * list.
     */
    ArrayList<String> bookmarkQuestionID, bookmarkQuestionImage, bookmarkQuestionTitle, bookmarkQuestionA, bookmarkQuestionB, bookmarkQuestionC, bookmarkQuestionD,
            bookmarkSolution, bookmarkSolutionImage, bookmarkSolutionExplanation;

    private void loadAllQuizBookmarkList() {
        modelQuiz.clear();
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
        // Only the ID list decides emptiness; zero IDs show the empty view and build no rows.
        if(bookmarkQuestionID.size() == 0){
            bookmarkEmpty.setVisibility(View.VISIBLE);
        }else{
            for(int i=0; i<bookmarkQuestionID.size(); i++){
                //Log Question List
                Log.d("logQuizData", "Bookmark Question: " + bookmarkQuestionTitle.get(i) + "");
            }

            adapterBookmarkQuiz.notifyDataSetChanged();

            // Each other list is read with get(i), so each must hold at least as many entries as
            // the ID list or this loop throws.
            for(int i=0; i<bookmarkQuestionID.size(); i++){
                ModelQuiz modelQuizAdd = new ModelQuiz();
                modelQuizAdd.ModelHomeID = bookmarkQuestionID.get(i);
                // Numbers are 1-based in stored order and are set before the reversal below.
                modelQuizAdd.setQuestionNumber(i+1);
                modelQuizAdd.setQuizQuestion(bookmarkQuestionTitle.get(i));
                modelQuizAdd.setSolutionImage(bookmarkQuestionImage.get(i));
                modelQuizAdd.setQuizA(bookmarkQuestionA.get(i));
                modelQuizAdd.setQuizB(bookmarkQuestionB.get(i));
                modelQuizAdd.setQuizC(bookmarkQuestionC.get(i));
                modelQuizAdd.setQuizD(bookmarkQuestionD.get(i));
                modelQuizAdd.setQuizAnswer(bookmarkSolution.get(i));
                modelQuizAdd.setQuizAnswerImage(bookmarkSolutionImage.get(i));
                modelQuizAdd.setQuizAnswerExplanation(bookmarkSolutionExplanation.get(i));
                modelQuiz.add(modelQuizAdd);
            }

            // The last stored entry ends up first; with three bookmarks the numbers read 3, 2, 1
            // from the top.
            Collections.reverse(modelQuiz);
            adapterBookmarkQuiz.notifyDataSetChanged();
        }
    }
}
