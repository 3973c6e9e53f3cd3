/*
 * Exercises ActivityPDFViewer: opening it from the Downloads list, deleting the file and its
 * bookmark only after the dialog's positive button, keeping night mode in the ActivityPDF
 * preferences across openings, and toggling fullscreen from the speed-dial menu. It also checks
 * that a delete removes the right entry when two bookmarks share a date, and that leaving early
 * shows no dialog. Bookmarks live in three TinyDB string lists, Bookmark_pdf_ID, Bookmark_pdf_date
 * and Bookmark_pdf_title, which are matched by index. Menu actions go through action, which opens
 * the speed dial, clicks one item and idles the main looper.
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
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialView;
import com.polyak.iconswitch.IconSwitch;
import com.sp.jharkhandgk.extras.TinyDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** The PDF reader: opened from Downloads, night mode, fullscreen, and delete after confirming. */
@RunWith(RobolectricTestRunner.class)
public class PdfViewerTest {
    /**
     * Shared by the file name, the stored bookmark dates and the bookmarkDate extra, so all of
     * them describe the same document.
     */
    private static final String DATE = "05-03-2024 10:00AM";

    @Test
    public void readerDeletesFileAndBookmarkOnlyAfterConfirming() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Android/data/com.sp.jharkhandgk/files/Download");
        // The folder is created first because a fresh test environment has no such folder.
        dir.mkdirs();
        File file = new File(dir, "d1_Delta_" + DATE + ".pdf");
        // Ten placeholder bytes; only the file's existence is checked.
        Files.write(file.toPath(), new byte[10]);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TinyDB tinyDB = new TinyDB(main);
        // Each of the three lists holds one entry, so the Downloads list has its only row at
        // position 0.
        tinyDB.putListString("Bookmark_pdf_ID", new ArrayList<>(Arrays.asList("d1")));
        tinyDB.putListString("Bookmark_pdf_date", new ArrayList<>(Arrays.asList(DATE)));
        tinyDB.putListString("Bookmark_pdf_title", new ArrayList<>(Arrays.asList("Delta")));

        shadowOf(main).clickMenuItem(R.id.menuDownloads);
        ActivityDownloads downloads = Robolectric.buildActivity(ActivityDownloads.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rv = downloads.findViewById(R.id.downloadsRv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        // Tapping the row starts the reader, whose intent the next line builds.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        ActivityPDFViewer reader = Robolectric.buildActivity(ActivityPDFViewer.class, shadowOf(downloads).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The toolbar shows the stored title.
        assertEquals("Delta", ((Toolbar) reader.findViewById(R.id.toolbar)).getTitle().toString());

        SpeedDialView fab = reader.findViewById(R.id.pdfFab);
        action(fab, R.id.menu_open_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // After the negative button, the file and the reader both remain.
        assertTrue(file.exists());
        assertFalse(reader.isFinishing());

        action(fab, R.id.menu_open_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the positive button, the main-looper work runs; then the file, the id and date
        // entries are gone and the reader is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        assertTrue(tinyDB.getListString("Bookmark_pdf_ID").isEmpty());
        assertTrue(tinyDB.getListString("Bookmark_pdf_date").isEmpty());
        assertTrue(reader.isFinishing());
    }

    @Test
    public void nightModeIsKeptForTheNextOpeningAndFullscreenToggles() {
        // Extras for document d1 with title Delta, reused below to open the reader a second time.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPDFViewer.class)
                .putExtra("bookmarkID", "d1").putExtra("bookmarkTitle", "Delta").putExtra("bookmarkDate", DATE);
        ActivityController<ActivityPDFViewer> first = Robolectric.buildActivity(ActivityPDFViewer.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityPDFViewer reader = first.get();
        ((IconSwitch) reader.findViewById(R.id.pdf_mode_switch)).performClick();
        // One tap turns night mode on: NightMode is stored as true and revealedToolBar is shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reader.getSharedPreferences("ActivityPDF", 0).getBoolean("NightMode", false));
        assertEquals(View.VISIBLE, reader.findViewById(R.id.revealedToolBar).getVisibility());

        SpeedDialView fab = reader.findViewById(R.id.pdfFab);
        action(fab, R.id.menu_open_fullscreen);
        // Fullscreen hides the app bar.
        assertEquals(View.GONE, reader.findViewById(R.id.pdfAppBar).getVisibility());
        // 700 ms pass before the dial is toggled, and the toggle must bring the app bar back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        fab.toggle();
        assertEquals(View.VISIBLE, reader.findViewById(R.id.pdfAppBar).getVisibility());
        // The first reader is destroyed, so the second can only learn the mode from the stored
        // preference.
        first.pause().stop().destroy();

        ActivityPDFViewer again = Robolectric.buildActivity(ActivityPDFViewer.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The switch opens on its RIGHT side, the night side, because NightMode was saved as true.
        assertEquals(IconSwitch.Checked.RIGHT, ((IconSwitch) again.findViewById(R.id.pdf_mode_switch)).getChecked());
    }

    @Test
    public void deleteRemovesOnlyThisBookmarkWhenAnEarlierOneSharesItsDate() {
        TinyDB tinyDB = new TinyDB(RuntimeEnvironment.getApplication());
        // e0 at index 0 shares the date of d1 at index 2; deleting d1 must drop index 2 from all
        // three lists and keep e0 and f2.
        tinyDB.putListString("Bookmark_pdf_ID", new ArrayList<>(Arrays.asList("e0", "f2", "d1")));
        tinyDB.putListString("Bookmark_pdf_date", new ArrayList<>(Arrays.asList(DATE, "06-03-2024 9:00AM", DATE)));
        tinyDB.putListString("Bookmark_pdf_title", new ArrayList<>(Arrays.asList("Echo", "Fox", "Delta")));
        ActivityPDFViewer reader = Robolectric.buildActivity(ActivityPDFViewer.class, readerIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        action(reader.findViewById(R.id.pdfFab), R.id.menu_open_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("e0", "f2"), tinyDB.getListString("Bookmark_pdf_ID"));
        assertEquals(Arrays.asList(DATE, "06-03-2024 9:00AM"), tinyDB.getListString("Bookmark_pdf_date"));
        assertEquals(Arrays.asList("Echo", "Fox"), tinyDB.getListString("Bookmark_pdf_title"));
    }

    @Test
    public void switchingBackToDayAfterASavedNightModeSavesDay() {
        // commit writes synchronously, so the reader sees night mode saved before it is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("ActivityPDF", 0).edit().putBoolean("NightMode", true).commit();
        ActivityPDFViewer reader = Robolectric.buildActivity(ActivityPDFViewer.class, readerIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        reader.pdf_mode_switch.performClick();
        // 500 ms let the switch's change be handled before the preference is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(reader.getSharedPreferences("ActivityPDF", 0).getBoolean("NightMode", true));
        assertEquals(IconSwitch.Checked.LEFT, reader.pdf_mode_switch.getChecked());
        // Back in day mode, the switch sits LEFT and revealedToolBar is INVISIBLE.
        assertEquals(View.INVISIBLE, reader.findViewById(R.id.revealedToolBar).getVisibility());
    }

    @Test
    public void leavingBeforeTheLastReadOfferShowsNoDialog() {
        // A saved page 10 under the file name plus _pageNumber sets up the last-read offer for
        // this document.
        new TinyDB(RuntimeEnvironment.getApplication()).putInt("d1_Delta_" + DATE + ".pdf_pageNumber", 10);
        // The reader is destroyed right away, then 3000 ms of delayed tasks run; none of them may
        // show a dialog.
        Robolectric.buildActivity(ActivityPDFViewer.class, readerIntent()).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Intent for document d1 titled Delta, with the same extras the night-mode test builds inline.
     */
    private static Intent readerIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), ActivityPDFViewer.class)
                .putExtra("bookmarkID", "d1").putExtra("bookmarkTitle", "Delta").putExtra("bookmarkDate", DATE);
    }

    /**
     * Opens the dial, clicks the inner button of the labelled item with the given id, then idles
     * so the work that click posts runs before assertions.
     */
    private static void action(SpeedDialView fab, int id) {
        fab.open();
        ((FabWithLabelView) fab.findViewById(id)).getFab().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
