package com.sp.jharkhandgk.quiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.sp.jharkhandgk.R;
import com.sp.jharkhandgk.extras.TinyDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * The result screen's rules: +1 per right answer, -0.33 per wrong one, nothing for a missed one,
 * the score cut to four characters, points never below zero, and the four performance bands.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizScoringTest {

    /** Scores up to four questions whose keys are a, b, c, d against the user's answers. */
    private static String[] score(String id, String... userAnswers) {
        TinyDB tinyDB = new TinyDB(RuntimeEnvironment.getApplication());
        tinyDB.putListString(id + "_answers", new ArrayList<>(Arrays.asList("a", "b", "c", "d").subList(0, userAnswers.length)));
        tinyDB.putListString(id + "_user_answers", new ArrayList<>(Arrays.asList(userAnswers)));
        Intent intent = new Intent().putExtra("selectedLang", "english").putExtra("totalTime", 600000L)
                .putExtra("runningTime", 455000L).putExtra("quizName", "Mock").putExtra("collectionID", id);
        Activity result = Robolectric.buildActivity(ActivityQuizResult.class, intent).setup().get();
        int[] ids = {R.id.quiz_result_quiz_performance, R.id.quiz_result_quiz_scored,
                R.id.quiz_result_quiz_reward_points, R.id.quiz_result_quiz_timed};
        String[] texts = new String[ids.length + 1];
        for (int i = 0; i < ids.length; i++) {
            texts[i] = ((TextView) result.findViewById(ids[i])).getText().toString();
        }
        texts[ids.length] = "" + tinyDB.getBoolean(id + "_isSavedOnDatabase");
        return texts;
    }

    @Test
    public void performanceBandsScoreAndPoints() {
        assertEquals(Arrays.asList("100.0% - Excellent", "4.0 / 4.0", "4.0 Points", "07:35 / 10:00", "false"),
                Arrays.asList(score("all", "a", "b", "c", "d")));
        assertEquals(Arrays.asList("75.0% - Good One", "3.0 / 4.0", "3.0 Points", "07:35 / 10:00", "false"),
                Arrays.asList(score("three", "a", "b", "c", "none")));
        // 2 - 0.66 is 1.3399999999999999 as a double: the cut score shows 1.33, the rounded points 1.34.
        assertEquals(Arrays.asList("50.0% - Need Improvement", "1.33 / 4.0", "1.34 Points", "07:35 / 10:00", "false"),
                Arrays.asList(score("half", "a", "b", "a", "a")));
        // Below zero: the score shows its first four characters, the points stay at zero and the
        // attempt is marked as saved.
        assertEquals(Arrays.asList("0.0% - Need Hard Work", "-0.6 / 4.0", "0 Points", "07:35 / 10:00", "true"),
                Arrays.asList(score("none", "b", "a", "none", "none")));
    }

    @Test
    public void commaDecimalLocaleAndNoMobileRadio() {
        Locale saved = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        try {
            // 1 of 3 right and 2 wrong: 33.33...% and 0.34 points, both fractional.
            assertEquals(Arrays.asList("33.3% - Need Improvement", "0.33 / 3.0", "0.34 Points", "07:35 / 10:00", "true"),
                    Arrays.asList(score("third", "a", "a", "a")));
        } finally {
            Locale.setDefault(saved);
        }
    }
}
