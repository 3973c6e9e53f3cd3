/*
 * Drives the bookmarks screen under Robolectric, writing bookmarks straight into TinyDB as the
 * app's saving screens do: one list per field, where the Nth entries of all lists make up one
 * bookmark. The first test reaches the screen from the main menu, checks the three empty views,
 * then opens saved news, a downloaded PDF and a quiz answer image served by a local HTTP server,
 * and removes entries. The other two tests check that entries stay paired by index, so repeated
 * values in different bookmarks never let a removal or a reused row take another bookmark's entry.
 */
package com.sp.jharkhandgk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.jharkhandgk.extras.TinyDB;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/** J7: the bookmarks screen shows, opens and removes saved news, PDFs and quiz questions. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {

    /**
     * Mirrors the app-specific folder that ActivityDownloads reads under external storage, so
     * files written here are the ones the screens find.
     */
    private static final String FILES = "Android/data/com.sp.jharkhandgk/files/";
    /**
     * Suffixes of the seven question lists, in the same order as the values array in saveQuiz.
     */
    private static final String[] QUIZ_KEYS = {"ID", "image", "title", "a", "b", "c", "d"};
    /**
     * Resolved against the working directory; it is used both as the bytes the server sends and as
     * a local image path.
     */
    private static final File PNG = new File("stubs/data/sample.png");

    @Test
    public void threePartsShowOpenAndRemoveBookmarks() throws Exception {
        // The screen is reached through the main menu so the test uses the same intent the app
        // builds.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.menuBookmarks);
        Intent open = shadowOf(main).getNextStartedActivity();
        ActivityController<ActivityBookmarks> controller = Robolectric.buildActivity(ActivityBookmarks.class, open).setup();
        // Idling runs the posted work, so the fragments have loaded their lists before the empty
        // views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        Activity screen = controller.get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bookmarkNewsEmpty).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bookmarkPDFEmpty).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bookmarkQuizEmpty).getVisibility());

        // A news item saved while the empty view shows appears once the screen resumes.
        TinyDB db = new TinyDB(screen);
        saveNews(db, "n1", "First news");
        // Pause and resume make the news part reload from TinyDB, which swaps the empty view for
        // the list.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, screen.findViewById(R.id.bookmarkNewsEmpty).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bookmarkNewsRv).getVisibility());

        saveNews(db, "n2", "Second news");
        // These fill the lists Bookmark_pdf_ID, Bookmark_pdf_title and Bookmark_pdf_date with one
        // entry each.
        for (String[] p : new String[][]{{"ID", "p1"}, {"title", "Syllabus"}, {"date", "01-02-2021 10:00AM"}}) {
            add(db, "Bookmark_pdf_" + p[0], p[1]);
        }
        // The file name follows the "<id>_<title>_<date>.pdf" pattern, so this bookmarked PDF
        // counts as downloaded.
        write(new File(Environment.getExternalStorageDirectory(), FILES + "Download/p1_Syllabus_01-02-2021 10:00AM.pdf"));
        // The answer image, as ActivityQuizPlay saves it, is the question's URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Port 0 lets the system pick a free port, so parallel runs do not collide.
        server.createContext("/answer.png", exchange -> {
            byte[] png = Files.readAllBytes(PNG.toPath());
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png);
            }
        });
        server.start();
        // The real port is read back only after the server has bound it.
        String answerImage = "http://127.0.0.1:" + server.getAddress().getPort() + "/answer.png";
        saveQuiz(db, "q1", "none");
        saveQuiz(db, "q2", answerImage);

        // A new screen reads every list saved above from scratch.
        Activity bookmarks = Robolectric.buildActivity(ActivityBookmarks.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // News newest first (an ad slot sits after the first saved item); a tap opens the saved copy.
        RecyclerView news = laidOut(bookmarks, R.id.bookmarkNewsRv);
        // Three rows means two news items plus one ad slot; newest first puts "Second news" at 0
        // and "First news" at 2.
        assertEquals(3, news.getAdapter().getItemCount());
        assertEquals("First news", text(news, 2, R.id.item_title));
        assertEquals("Second news", text(news, 0, R.id.item_title));
        news.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detailIntent = shadowOf(bookmarks).getNextStartedActivity();
        assertTrue(detailIntent.getBooleanExtra("savedNews", false));
        Activity detail = Robolectric.buildActivity(ActivityNewsDetail.class, detailIntent).setup().get();
        assertEquals("Second news", ((TextView) detail.findViewById(R.id.newsTitle)).getText().toString());
        // The description is stored as HTML and shown as text, and trim removes whitespace left by
        // the paragraph tags.
        assertEquals("About Second news", ((TextView) detail.findViewById(R.id.newsDescription)).getText().toString().trim());

        // The PDF opens in the reader; removing its bookmark empties the part.
        RecyclerView pdf = laidOut(bookmarks, R.id.bookmarkPDFRv);
        assertEquals("Syllabus", text(pdf, 1, R.id.item_title));
        pdf.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent reader = shadowOf(bookmarks).getNextStartedActivity();
        assertEquals(ActivityPDFViewer.class.getName(), reader.getComponent().getClassName());
        assertEquals("p1", reader.getStringExtra("bookmarkID"));
        // A tap on the bookmark icon removes the bookmark in place, without opening the reader.
        pdf.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemBookmark).performClick();
        assertTrue(db.getListString("Bookmark_pdf_ID").isEmpty());
        assertEquals(View.VISIBLE, bookmarks.findViewById(R.id.bookmarkPDFEmpty).getVisibility());

        // Quiz questions newest first; the answer image opens in the viewer; deleting the top one
        // removes that question from every stored list.
        RecyclerView quiz = laidOut(bookmarks, R.id.bookmarkQuizRv);
        assertEquals("Question q2", text(quiz, 0, R.id.solution_question));
        // The answer image of q2 is the server URL saved by saveQuiz above.
        quiz.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.solution_answer_image).performClick();
        Intent viewer = shadowOf(bookmarks).getNextStartedActivity();
        assertEquals(answerImage, viewer.getStringExtra("imageUri"));
        Activity image = Robolectric.buildActivity(ActivityImageViewer.class, viewer).setup().get();
        // The served picture (one colour), fitted to the view, replaces the grey placeholder.
        int servedColour = BitmapFactory.decodeFile(PNG.getPath()).getPixel(0, 0);
        ImageView shown = image.findViewById(R.id.imageViewer);
        // Polls for up to 100 rounds of 50 ms, about five seconds, idling the main looper so
        // Glide's result can be delivered, and stops early once the corner pixel matches.
        for (int i = 0; i < 100 && ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(0, 0) != servedColour; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The server is stopped whether or not the picture arrived, before the result is checked.
        server.stop(0);
        // Comparing hex strings makes a failure print both colours readably.
        assertEquals(Integer.toHexString(servedColour), Integer.toHexString(((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(0, 0)));
        quiz.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the removal that the dialog button starts finish before the stored lists are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting q2 leaves only q1's entries in these lists.
        assertEquals(Arrays.asList("q1"), db.getListString("Bookmark_quiz_question_ID"));
        assertEquals(Arrays.asList("none"), db.getListString("Bookmark_quiz_solution_image"));
        assertEquals(1, quiz.getAdapter().getItemCount());
    }

    @Test
    public void removingAPdfBookmarkKeepsTheOthersPairedWithTheirDates() throws Exception {
        TinyDB db = new TinyDB(RuntimeEnvironment.getApplication());
        // p1 and p3 share a date: removing p3's date by value would drop p1's entry at index 0
        // instead and leave ["02-02-2021 9:00AM", "01-02-2021 10:00AM"], which the date check
        // below rejects.
        String[][] saved = {{"p1", "Syllabus", "01-02-2021 10:00AM"}, {"p2", "Notes", "02-02-2021 9:00AM"}, {"p3", "Answers", "01-02-2021 10:00AM"}};
        for (String[] p : saved) {
            add(db, "Bookmark_pdf_ID", p[0]);
            add(db, "Bookmark_pdf_title", p[1]);
            add(db, "Bookmark_pdf_date", p[2]);
        }
        // Only p3 is downloaded; p1 and p2 are bookmarked without a file.
        write(new File(Environment.getExternalStorageDirectory(), FILES + "Download/p3_Answers_01-02-2021 10:00AM.pdf"));
        Activity bookmarks = Robolectric.buildActivity(ActivityBookmarks.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Newest first: p3 is the top row.
        RecyclerView pdf = laidOut(bookmarks, R.id.bookmarkPDFRv);
        assertEquals("Answers", text(pdf, 0, R.id.item_title));
        // Removes p3, the last entry in every list, through the top row's bookmark icon.
        pdf.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemBookmark).performClick();
        assertEquals(Arrays.asList("p1", "p2"), db.getListString("Bookmark_pdf_ID"));
        assertEquals(Arrays.asList("01-02-2021 10:00AM", "02-02-2021 9:00AM"), db.getListString("Bookmark_pdf_date"));
        assertEquals(Arrays.asList("Syllabus", "Notes"), db.getListString("Bookmark_pdf_title"));
    }

    /** As ActivityNewsDetail saves a bookmark: four lists plus the image file. */
    private static void saveNews(TinyDB db, String id, String title) throws Exception {
        add(db, "Bookmark_news_ID", id);
        add(db, "Bookmark_news_title", title);
        add(db, "Bookmark_news_desc", "<p>About " + title + "</p>");
        add(db, "Bookmark_news_date", "05-03-2021 2:07PM");
        // The saved image file lives at Bookmark/News/<id>.jpg in the app folder, next to the four
        // lists.
        write(new File(Environment.getExternalStorageDirectory(), FILES + "Bookmark/News/" + id + ".jpg"));
    }

    /** As ActivityQuizPlay saves a question: ten lists, short values stored as "none". */
    private static void saveQuiz(TinyDB db, String id, String solutionImage) {
        // Values line up with QUIZ_KEYS by index: ID, "none" for the question image, the question
        // text and four options.
        String[] values = {id, "none", "Question " + id, "A", "B", "C", "D"};
        for (int i = 0; i < QUIZ_KEYS.length; i++) {
            add(db, "Bookmark_quiz_question_" + QUIZ_KEYS[i], values[i]);
        }
        // Every saved question gets "B" as its answer and "none" for the explanation unless a test
        // overwrites that list.
        add(db, "Bookmark_quiz_solution", "B");
        add(db, "Bookmark_quiz_solution_image", solutionImage);
        add(db, "Bookmark_quiz_solution_explanation", "none");
    }

    /**
     * Read, append and write back keeps insertion order, so the Nth call for each key builds the
     * Nth bookmark.
     */
    private static void add(TinyDB db, String key, String value) {
        ArrayList<String> list = db.getListString(key);
        list.add(value);
        db.putListString(key, list);
    }

    private static void write(File file) throws Exception {
        // Creates the missing folders first; the three bytes only make the file exist.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
    }

    /**
     * An exact measure and layout make the RecyclerView bind its rows; without it
     * findViewHolderForAdapterPosition returns null, and 6000 px is tall enough for every row
     * these tests read.
     */
    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 6000);
        return rv;
    }

    private static String text(RecyclerView rv, int position, int id) {
        // Throws NullPointerException if that row was not laid out.
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void quizBookmarkRowReusedAndDeletedByItsOwnEntries() {
        TinyDB db = new TinyDB(RuntimeEnvironment.getApplication());
        saveQuiz(db, "q1", "none");
        saveQuiz(db, "q2", PNG.getAbsolutePath());
        saveQuiz(db, "q3", "none");
        // Overwriting these two lists gives only q2, at index 1, an explanation and a question
        // image.
        db.putListString("Bookmark_quiz_solution_explanation", new ArrayList<>(Arrays.asList("none", "Because of B", "none")));
        db.putListString("Bookmark_quiz_question_image", new ArrayList<>(Arrays.asList("none", PNG.getAbsolutePath(), "none")));
        Activity bookmarks = Robolectric.buildActivity(ActivityBookmarks.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView quiz = laidOut(bookmarks, R.id.bookmarkQuizRv);

        // A row that showed q2's explanation, question image and answer image is reused for q3,
        // which has none of them.
        RecyclerView.ViewHolder row = quiz.getAdapter().createViewHolder(quiz, 0);
        // With newest first the rows are q3, q2, q1, so position 1 binds q2 into a fresh holder.
        quiz.getAdapter().bindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.answer_explanation_title).getVisibility());
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.solution_image).getVisibility());
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.solution_answer_image).getVisibility());
        // Rebinding the same holder with q3 checks that each optional view is hidden and cleared
        // again.
        quiz.getAdapter().bindViewHolder(row, 0);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.answer_explanation_title).getVisibility());
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.answer_explanation)).getText().toString());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.solution_image).getVisibility());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.solution_answer_image).getVisibility());

        // Deleting q3 (shown on top) leaves q1's "none" entries where they were.
        quiz.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // q3 sits at index 2; removing "none" by value from the image list ["none", path, "none"]
        // would leave [path, "none"] instead of this.
        assertEquals(Arrays.asList("q1", "q2"), db.getListString("Bookmark_quiz_question_ID"));
        assertEquals(Arrays.asList("none", PNG.getAbsolutePath()), db.getListString("Bookmark_quiz_solution_image"));
        assertEquals(Arrays.asList("none", "Because of B"), db.getListString("Bookmark_quiz_solution_explanation"));
    }
}
