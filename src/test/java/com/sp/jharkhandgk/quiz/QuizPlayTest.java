/*
 * Plays a mock test through the app under Robolectric, with quizzes and questions read from a JSON
 * file that writeData creates and names in the firestore.data property; clearData removes both
 * after each test. Keys such as Moke Test/jh_gk_test1/Quizzes and its Questions path name the
 * collections, and each text holds an English part and a Hindi part split by ***. quizListIntent
 * walks the menus to the quiz list intent, and startQuizInHindi goes from the list through the
 * instruction screen to the play screen, so a test can call it twice to leave and resume. Time
 * moves only when the main looper is idled.
 */
package com.sp.jharkhandgk.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.sp.jharkhandgk.ActivityCategory;
import com.sp.jharkhandgk.ActivityCategorySub;
import com.sp.jharkhandgk.MainActivity;
import com.sp.jharkhandgk.R;
import com.sp.jharkhandgk.SheetQuizReview;
import com.sp.jharkhandgk.extras.ServiceScreen;
import com.sp.jharkhandgk.extras.TinyDB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * A mock test from the app's start: Hindi questions, answers kept across next/prev, review sheet,
 * bookmark, screen-off storing the timer, leave and resume, submit, result and solutions.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizPlayTest {

    /**
     * Some tests rewrite this file before any activity reads it, for example to drop a ***
     * separator.
     */
    private File data;

    /**
     * Builds question qN: each text is English then Hindi after ***, the answer is the full text
     * of the right option, and both images are NA. q1 has the largest timestamp, and the test
     * expects it to be shown first.
     */
    private static String question(int n, long timestamp, String answer) {
        return "\"q" + n + "\":{\"quizQuestion\":\"Question " + n + "***प्रश्न " + n + "\","
                + "\"quizA\":\"A" + n + "***क" + n + "\",\"quizB\":\"B" + n + "***ख" + n + "\","
                + "\"quizC\":\"C" + n + "***ग" + n + "\",\"quizD\":\"D" + n + "***घ" + n + "\","
                + "\"quizAnswer\":\"" + answer + "\",\"quizAnswerExplanation\":\"Why " + n + "***क्यों " + n + "\","
                + "\"quizImage\":\"NA\",\"quizAnswerImage\":\"NA\",\"visible\":true,\"timestamp\":" + timestamp + "}";
    }

    @Before
    public void writeData() throws Exception {
        // Each quiz lasts 10 minutes and has 3 questions; the two %s fill the title and the
        // visible flag.
        String quiz = "\"title\":\"%s\",\"description\":\"Three questions.\",\"time\":10,\"questions\":3,"
                + "\"visible\":%s,\"order\":1,\"timestamp\":1";
        // draft has visible false, so only mock1 is listed, and only mock1 has questions.
        String json = "{\"Moke Test/jh_gk_test1/Quizzes\":{"
                + "\"mock1\":{" + String.format(quiz, "Mock Test 1", "true") + "},"
                + "\"draft\":{" + String.format(quiz, "Draft Test", "false") + "}},"
                + "\"Moke Test/jh_gk_test1/Quizzes/mock1/Questions\":{"
                + question(1, 3000, "B1***ख1") + "," + question(2, 2000, "C2***ग2") + ","
                + question(3, 1000, "A3***क3") + "}}";
        data = File.createTempFile("firestore", ".json");
        // Written as UTF-8 bytes so the Hindi text survives whatever the platform's default
        // charset is.
        Files.write(data.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("firestore.data", data.getPath());
    }

    @After
    public void clearData() {
        System.clearProperty("firestore.data");
        data.delete();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Measures with an AT_MOST height of 4000 and lays out at the measured height, so wrap-content
     * lists get their real size; returns null for a position that was not laid out.
     */
    private static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * idle(0) runs only the tasks already due, without moving the clock.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    /** From the app's start: menu, mock tests, "Jharkhand GK", its first test list. */
    private static Intent quizListIntent() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.menuMockTests);
        Activity category = Robolectric.buildActivity(ActivityCategory.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Position 1 of the first group's list is Jharkhand GK.
        View jharkhandGk = row((RecyclerView) ((ViewGroup) category.findViewById(R.id.categoryGroups)).getChildAt(0), 1).itemView;
        assertEquals("Jharkhand GK", text(jharkhandGk, R.id.item_title));
        jharkhandGk.performClick();
        Activity sub = Robolectric.buildActivity(ActivityCategorySub.class,
                shadowOf(category).getNextStartedActivity()).setup().get();
        row(sub.findViewById(R.id.categorySubRv), 0).itemView.performClick();
        Intent listIntent = shadowOf(sub).getNextStartedActivity();
        // The list intent carries the collection id used in the JSON key.
        assertEquals("jh_gk_test1", listIntent.getStringExtra("category"));
        return listIntent;
    }

    /** Opens the quiz list, checks its rows, taps the quiz and starts it in Hindi. */
    private static Activity startQuizInHindi(Intent listIntent, String expectedStatus) {
        Activity list = Robolectric.buildActivity(ActivityQuizCollection.class, listIntent).setup().get();
        // Lets the quiz fetch finish before the rows are read.
        idle(0);
        RecyclerView.ViewHolder quizRow = row(list.findViewById(R.id.all_quiz_rv), 0);
        // The visible quiz and the ad slot after it; the hidden quiz is not listed.
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.all_quiz_rv)).getAdapter().getItemCount());
        assertEquals("Mock Test 1", text(quizRow.itemView, R.id.quiz_title));
        assertEquals("Time: 10 Mins", text(quizRow.itemView, R.id.quiz_time));
        assertEquals("Questions: 3", text(quizRow.itemView, R.id.quiz_questions));
        // expectedStatus is Start on a first run and Resume after leaving with progress saved.
        assertEquals(expectedStatus, text(quizRow.itemView, R.id.quiz_status));
        quizRow.itemView.performClick();

        Activity instruction = Robolectric.buildActivity(ActivityQuizInstruction.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Hindi is picked before Take Test, so the play screen shows the part after ***.
        click(instruction, R.id.txLanguageHindi);
        click(instruction, R.id.cdTakeTest);
        Activity play = Robolectric.buildActivity(ActivityQuizPlay.class,
                shadowOf(instruction).getNextStartedActivity()).setup().get();
        // 700 ms let the play screen's delayed start-up work run before any text is read.
        idle(700);
        return play;
    }

    @Test
    public void playLeaveResumeSubmitAndSolutions() {
        TinyDB tinyDB = new TinyDB(RuntimeEnvironment.getApplication());
        Intent listIntent = quizListIntent();
        ActivityQuizPlay play = (ActivityQuizPlay) startQuizInHindi(listIntent, "Start");
        // Robolectric records started services without running them, so ServiceScreen is created
        // here by hand.
        Intent serviceIntent = shadowOf(play).getNextStartedService();
        assertEquals(ServiceScreen.class.getName(), serviceIntent.getComponent().getClassName());
        Robolectric.buildService(ServiceScreen.class, serviceIntent).create();

        assertEquals("प्रश्न 1", text(play, R.id.quiz_tx_question));
        assertEquals("1 / 3", text(play, R.id.quiz_tx_current_question));
        // q1's key is B, so this pick is right; the pick of A on q2, whose key is C, is wrong; q3
        // stays unanswered.
        click(play, R.id.quiz_radio_b);                 // right
        click(play, R.id.quiz_cd_bookmark);
        // The bookmark stores the question id and its Hindi text.
        assertEquals("[q1]", tinyDB.getListString("Bookmark_quiz_question_ID").toString());
        assertEquals("[प्रश्न 1]", tinyDB.getListString("Bookmark_quiz_question_title").toString());
        click(play, R.id.quiz_fab_next);
        click(play, R.id.quiz_radio_a);                 // wrong
        click(play, R.id.quiz_fab_next);
        assertEquals("3 / 3", text(play, R.id.quiz_tx_current_question));
        click(play, R.id.quiz_fab_prev);
        assertTrue(((RadioButton) play.findViewById(R.id.quiz_radio_a)).isChecked());
        click(play, R.id.quiz_fab_prev);
        // Each Prev restores the pick made earlier on that question.
        assertTrue(((RadioButton) play.findViewById(R.id.quiz_radio_b)).isChecked());

        click(play, R.id.quiz_cd_analysis);
        SheetQuizReview sheet = (SheetQuizReview) play.getSupportFragmentManager().getFragments().get(0);
        View sheetRoot = sheet.getDialog().getWindow().getDecorView();
        // Expected number colours in the review sheet: white for the answered questions 1 and 2,
        // the primary colour for unanswered question 3.
        int[] expected = {Color.WHITE, Color.WHITE, play.getResources().getColor(R.color.colorPrimary)};
        for (int i = 0; i < 3; i++) {
            TextView cell = row(sheetRoot.findViewById(R.id.sheet_quiz_review_rv), i).itemView.findViewById(R.id.item_question_number);
            assertEquals(expected[i], cell.getCurrentTextColor());
        }
        sheet.dismiss();

        // Five seconds pass, then the screen turns off: the timer stops and its time is stored.
        idle(5000);
        // The screen-off broadcast stops the timer after 5 s, so the stored time must be positive
        // and at most 600000 minus 5000, that is 595000 ms.
        play.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(0);
        String shown = text(play, R.id.quiz_tx_timer);
        long left = tinyDB.getLong("mock1_countDownTimer", 0);
        assertTrue(left > 0 && left <= 595000);
        // The timer shows the stored milliseconds as mm:ss; for example 594000 gives 09:54.
        assertEquals(String.format("%02d:%02d", left / 60000, left / 1000 % 60), shown);
        // Three more seconds leave the text unchanged, so the timer has stopped.
        idle(3000);
        assertEquals(shown, text(play, R.id.quiz_tx_timer));

        // Back asks for confirmation; the positive button finishes the play screen.
        play.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(play.isFinishing());

        // The same list intent again: the row now says Resume, and the stored time and both picks
        // come back.
        ActivityQuizPlay resumed = (ActivityQuizPlay) startQuizInHindi(listIntent, "Resume");
        assertEquals(shown, text(resumed, R.id.quiz_tx_timer));
        assertTrue(((RadioButton) resumed.findViewById(R.id.quiz_radio_b)).isChecked());
        click(resumed, R.id.quiz_fab_next);
        assertTrue(((RadioButton) resumed.findViewById(R.id.quiz_radio_a)).isChecked());
        click(resumed, R.id.quiz_fab_submit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);

        Activity result = Robolectric.buildActivity(ActivityQuizResult.class,
                shadowOf(resumed).getNextStartedActivity()).setup().get();
        // q1 right, q2 wrong and q3 missed give one in each count; 1 of 3 right is the 33.3%
        // shown.
        assertEquals("Correct Answers: 1 / 3", text(result, R.id.quiz_result_quiz_correct_answers));
        assertEquals("Wrong Answers: 1 / 3", text(result, R.id.quiz_result_quiz_wrong_answers));
        assertEquals("Questions Missed: 1 / 3", text(result, R.id.quiz_result_quiz_questions_missed));
        assertEquals("0.66 / 3.0", text(result, R.id.quiz_result_quiz_scored));
        assertEquals("0.67 Points", text(result, R.id.quiz_result_quiz_reward_points));
        assertEquals("33.3% - Need Improvement", text(result, R.id.quiz_result_quiz_performance));
        click(result, R.id.quiz_result_quiz_solutions);

        Activity solution = Robolectric.buildActivity(ActivityQuizSolution.class,
                shadowOf(result).getNextStartedActivity()).setup().get();
        // The icon on the right of options a..d: the right pick, the user's wrong pick and the key.
        int[] options = {R.id.solution_one, R.id.solution_two, R.id.solution_three, R.id.solution_four};
        int right = R.drawable.ic_quiz_solution_answer_correct, wrong = R.drawable.ic_quiz_solution_wrong;
        int key = R.drawable.ic_quiz_solution_answer;
        // Per question, the right-hand icon of options a to d: q1 picked B correctly; q2 picked A
        // wrongly against key C; q3 was missed and shows only key A.
        int[][] marks = {{0, right, 0, 0}, {wrong, 0, key, 0}, {key, 0, 0, 0}};
        for (int i = 0; i < 3; i++) {
            View item = row(solution.findViewById(R.id.solution_rv), i).itemView;
            assertEquals("प्रश्न " + (i + 1), text(item, R.id.solution_question));
            for (int o = 0; o < 4; o++) {
                // Index 2 of getCompoundDrawables is the right-hand drawable; no drawable is
                // compared as 0.
                Drawable icon = ((TextView) item.findViewById(options[o])).getCompoundDrawables()[2];
                assertEquals(marks[i][o], icon == null ? 0 : shadowOf(icon).getCreatedFromResId());
            }
        }
    }

    @Test
    public void bookmarkOffNextTwiceAndTimerAfterLeaving() {
        TinyDB tinyDB = new TinyDB(RuntimeEnvironment.getApplication());
        ActivityQuizPlay play = (ActivityQuizPlay) startQuizInHindi(quizListIntent(), "Start");
        // Bookmarked and unbookmarked again: every list is empty, "NA" images stored as "none" too.
        click(play, R.id.quiz_cd_bookmark);
        // A second tap removes the bookmark again.
        click(play, R.id.quiz_cd_bookmark);
        for (String key : new String[]{"question_ID", "question_image", "question_title", "question_a",
                "question_b", "question_c", "question_d", "solution", "solution_image", "solution_explanation"}) {
            // The key is the assertion message, so a failure names the list that was not emptied.
            assertEquals(key, 0, tinyDB.getListString("Bookmark_quiz_" + key).size());
        }
        // Next tapped twice on the second-to-last question, the second tap while the button hides.
        click(play, R.id.quiz_fab_next);
        // Two clicks with no idle in between: the second arrives while the button hides on the
        // last question, and the count must not go past 3 / 3.
        play.findViewById(R.id.quiz_fab_next).performClick();
        play.findViewById(R.id.quiz_fab_next).performClick();
        idle(0);
        assertEquals("3 / 3", text(play, R.id.quiz_tx_current_question));
        // Sent to the background and back: the clock runs again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(play);
        // Paused and resumed through the instrumentation without being stopped; within 3 s of
        // resuming, the timer text must change.
        String shown = text(play, R.id.quiz_tx_timer);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(play);
        idle(3000);
        assertNotEquals(shown, text(play, R.id.quiz_tx_timer));
    }

    @Test
    public void hindiTextWithoutSeparatorShownWhole() throws Exception {
        String json = new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8);
        // Replaces option A of q1 with text that has no *** separator; both the Hindi view and the
        // solution must show it whole.
        Files.write(data.toPath(), json.replace("A1***क1", "1857").getBytes(StandardCharsets.UTF_8));
        Activity play = startQuizInHindi(quizListIntent(), "Start");
        assertEquals("1857", text(play, R.id.quiz_radio_a));
        click(play, R.id.quiz_fab_next);
        click(play, R.id.quiz_fab_submit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        Activity result = Robolectric.buildActivity(ActivityQuizResult.class,
                shadowOf(play).getNextStartedActivity()).setup().get();
        click(result, R.id.quiz_result_quiz_solutions);
        Activity solution = Robolectric.buildActivity(ActivityQuizSolution.class,
                shadowOf(result).getNextStartedActivity()).setup().get();
        assertEquals("1857", text(row(solution.findViewById(R.id.solution_rv), 0).itemView, R.id.solution_one));
    }

    @Test
    public void failedFetchesEndTheLoading() throws Exception {
        // Nine quizzes: a full first page of eight; the next page request fails, then is asked for
        // again at the next scroll to the end.
        StringBuilder json = new StringBuilder("{\"Moke Test/nine/Quizzes\":{");
        // Nine quizzes m1 to m9 in category nine, all with order 1 and timestamps 1 to 9, and no
        // questions.
        for (int i = 1; i <= 9; i++) {
            json.append(i > 1 ? "," : "").append("\"m").append(i).append("\":{\"title\":\"Test ").append(i)
                    .append("\",\"time\":10,\"questions\":3,\"visible\":true,\"order\":1,\"timestamp\":").append(i).append("}");
        }
        Files.write(data.toPath(), json.append("}}").toString().getBytes(StandardCharsets.UTF_8));
        Activity list = Robolectric.buildActivity(ActivityQuizCollection.class,
                new Intent().putExtra("title", "Nine").putExtra("category", "nine")).setup().get();
        idle(0);
        // Eight quizzes plus two ad slots make the first 10 rows; after the ninth quiz loads, the
        // count becomes 11.
        assertEquals(10, ((RecyclerView) list.findViewById(R.id.all_quiz_rv)).getAdapter().getItemCount());
        // Pointing the property at a file that does not exist makes the next fetch fail.
        System.setProperty("firestore.data", data.getPath() + ".missing");
        scrollToEnd(list);
        // After the failed fetch, the progress view is hidden.
        assertEquals(View.GONE, list.findViewById(R.id.all_quiz_progress).getVisibility());
        System.setProperty("firestore.data", data.getPath());
        // The same page is requested again at the next scroll to the end, and this time it loads.
        scrollToEnd(list);
        assertEquals(11, ((RecyclerView) list.findViewById(R.id.all_quiz_rv)).getAdapter().getItemCount());

        // The questions can't be fetched: the loading dialog goes and the notice shows.
        System.setProperty("firestore.data", data.getPath() + ".missing");
        // The play screen is started directly, with extras naming quiz m1 of category nine, while
        // the data path still points at the missing file.
        Activity play = Robolectric.buildActivity(ActivityQuizPlay.class, new Intent().putExtra("quizLang", "hindi")
                .putExtra("categoryID", "nine").putExtra("collectionID", "m1").putExtra("quizTitle", "Test 1")
                .putExtra("countDownTimer", 10L).putExtra("quizTotalQuestions", 3)).setup().get();
        idle(700);
        // The latest dialog, the loading one, must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, play.findViewById(R.id.lnrNoInternet).getVisibility());
    }

    /**
     * Lays the scroll view out 300 high, scrolls to the end of its content, fires the
     * scroll-changed listeners by reflection and idles so the page load can run.
     */
    private static void scrollToEnd(Activity list) {
        NestedScrollView nested = list.findViewById(R.id.all_quiz_nested);
        nested.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        nested.layout(0, 0, 1000, 300);
        nested.scrollTo(0, nested.getChildAt(0).getBottom() - 300);
        ReflectionHelpers.callInstanceMethod(nested.getViewTreeObserver(), "dispatchOnScrollChanged");
        idle(0);
    }
}
