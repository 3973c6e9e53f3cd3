/*
 * Tests the downloads screen against real files in the app's external Download folder and the
 * three parallel bookmark lists kept in TinyDB. Each test writes small PDF files named
 * id_title_date and stores matching entries at the same indices in Bookmark_pdf_ID,
 * Bookmark_pdf_date and Bookmark_pdf_title. It then builds ActivityDownloads and drives its rows.
 * A delete goes through a confirmation dialog, after which the file, the row and the entry at that
 * index in every list must be gone while the other entries keep their order.
 */
package com.sp.jharkhandgk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sp.jharkhandgk.extras.TinyDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** Downloads: lists the saved PDFs, opens one, deletes one and keeps the other's bookmark. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    private static final String DATE_A = "01-03-2024 8:00AM", DATE_B = "02-03-2024 2:05PM";

    @Test
    public void deletingOneKeepsTheOtherBookmarkOpenable() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Android/data/com.sp.jharkhandgk/files/Download");
        dir.mkdirs();
        // Each file name joins a bookmark ID, a title and a date with underscores, and the same
        // three values go into the bookmark lists below, so a row, its file and its bookmark
        // entries all describe one PDF.
        File a = new File(dir, "a1_Alpha_" + DATE_A + ".pdf"), b = new File(dir, "b2_Beta_" + DATE_B + ".pdf");
        Files.write(a.toPath(), new byte[10]);
        Files.write(b.toPath(), new byte[10]);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TinyDB tinyDB = new TinyDB(main);
        // The lists are parallel: index 0 holds a1, DATE_A and Alpha, and index 1 holds b2, DATE_B
        // and Beta. The checks after the delete require every list to lose the same index.
        tinyDB.putListString("Bookmark_pdf_ID", new ArrayList<>(Arrays.asList("a1", "b2")));
        tinyDB.putListString("Bookmark_pdf_date", new ArrayList<>(Arrays.asList(DATE_A, DATE_B)));
        tinyDB.putListString("Bookmark_pdf_title", new ArrayList<>(Arrays.asList("Alpha", "Beta")));

        shadowOf(main).clickMenuItem(R.id.menuDownloads);
        ActivityDownloads downloads = Robolectric.buildActivity(ActivityDownloads.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Idling the main looper runs work posted during setup before the adapter count is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = downloads.findViewById(R.id.downloadsRv);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Position 1 shows Beta, so the rows follow the a1, b2 order here; the date text only has
        // to start with DATE_B, so anything shown after the date does not fail the check.
        assertEquals("Beta", ((TextView) item(rv, 1).findViewById(R.id.item_list_title)).getText().toString());
        assertTrue(((TextView) item(rv, 1).findViewById(R.id.item_list_date)).getText().toString().startsWith(DATE_B));

        // A tap opens the reader on that file.
        item(rv, 0).performClick();
        Intent reader = shadowOf(downloads).getNextStartedActivity();
        assertEquals(ActivityPDFViewer.class.getName(), reader.getComponent().getClassName());
        // The reader receives the bookmark date of the tapped row, which is DATE_A for row 0.
        assertEquals(DATE_A, reader.getStringExtra("bookmarkDate"));

        // Deleting the first removes its file, row and bookmark, and only those.
        item(rv, 0).findViewById(R.id.item_delete).performClick();
        // Pressing the dialog's positive button performs the delete; idling afterwards lets any
        // posted update reach the adapter before the checks run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.exists());
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(Arrays.asList("b2"), tinyDB.getListString("Bookmark_pdf_ID"));
        assertEquals(Arrays.asList(DATE_B), tinyDB.getListString("Bookmark_pdf_date"));
        assertEquals(Arrays.asList("Beta"), tinyDB.getListString("Bookmark_pdf_title"));

        // The other PDF still opens from Bookmarks (its row follows an ad slot there).
        shadowOf(main).clickMenuItem(R.id.menuBookmarks);
        ActivityBookmarks bookmarks = Robolectric.buildActivity(ActivityBookmarks.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        item(bookmarks.findViewById(R.id.bookmarkPDFRv), 1).performClick();
        reader = shadowOf(bookmarks).getNextStartedActivity();
        // The reader's ID and date extras must still pair b2 with DATE_B, which shows the
        // remaining bookmark entries stayed aligned after index 0 was removed.
        assertEquals("b2", reader.getStringExtra("bookmarkID"));
        assertEquals(DATE_B, reader.getStringExtra("bookmarkDate"));
    }

    @Test
    public void deletingKeepsTheBookmarkListsAlignedAndALongPressOpensNothing() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Android/data/com.sp.jharkhandgk/files/Download");
        dir.mkdirs();
        // a1 and c3 share DATE_A, so the lists left after deleting c3 show that the entry removed
        // is the one at c3's index, not the first entry with that date.
        for (String name : new String[]{"a1_Alpha_" + DATE_A, "b2_Beta_" + DATE_B, "c3_Gamma_" + DATE_A}) {
            Files.write(new File(dir, name + ".pdf").toPath(), new byte[10]);
        }
        // TinyDB is built on the application context because no MainActivity is created in this
        // test; the downloads screen is built without an intent.
        TinyDB tinyDB = new TinyDB(RuntimeEnvironment.getApplication());
        tinyDB.putListString("Bookmark_pdf_ID", new ArrayList<>(Arrays.asList("a1", "b2", "c3")));
        tinyDB.putListString("Bookmark_pdf_date", new ArrayList<>(Arrays.asList(DATE_A, DATE_B, DATE_A)));
        tinyDB.putListString("Bookmark_pdf_title", new ArrayList<>(Arrays.asList("Alpha", "Beta", "Gamma")));
        ActivityDownloads downloads = Robolectric.buildActivity(ActivityDownloads.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = downloads.findViewById(R.id.downloadsRv);

        // A press held past the long-press timeout asks to delete and opens no reader.
        View row = item(rv, 2);
        // The touch sequence is built by hand: ACTION_DOWN at time down, then the looper advances
        // 1000 ms so the long-press callback can fire, then ACTION_UP with the same down time.
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // A null next activity means the long press consumed the gesture and the up event started
        // no reader.
        assertNull(shadowOf(downloads).getNextStartedActivity());

        // The latest dialog is the delete prompt raised by the long press on row 2 (c3);
        // confirming it must remove index 2 from each list.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("a1", "b2"), tinyDB.getListString("Bookmark_pdf_ID"));
        assertEquals(Arrays.asList(DATE_A, DATE_B), tinyDB.getListString("Bookmark_pdf_date"));
        assertEquals(Arrays.asList("Alpha", "Beta"), tinyDB.getListString("Bookmark_pdf_title"));
    }

    private static View item(RecyclerView rv, int position) {
        // Measuring and laying out at 1000 by 3000 pixels makes the RecyclerView bind its view
        // holders; without a layout pass, findViewHolderForAdapterPosition finds none.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 3000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
