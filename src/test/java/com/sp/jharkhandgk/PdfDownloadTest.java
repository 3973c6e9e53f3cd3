/*
 * Drives the category PDF screens end to end under Robolectric against a local HTTP server. The
 * server serves one 20000-byte body twice: once with a Content-Length and once chunked. setUp
 * writes a JSON file of five documents, three under PDF and two under Notes, whose pdf URLs point
 * at that server, and puts its path in the firestore.data property; tearDown stops the server,
 * clears the property and deletes the file. Each test taps rows fetched through item, then polls
 * with waitFor, which sleeps on the test thread and idles the main looper so work posted by the
 * download and any started activity become visible.
 */
package com.sp.jharkhandgk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sp.jharkhandgk.extras.HelperProgress;
import com.sp.jharkhandgk.extras.TinyDB;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Notes and PDFs of a category: listing both tabs, downloading (also of unknown length), bookmarking in both tabs, a failing URL. */
@RunWith(RobolectricTestRunner.class)
public class PdfDownloadTest {
    /**
     * An all-zero body served by both contexts; only its length, 20000 bytes, is checked, against
     * the saved file size and the shown total.
     */
    private static final byte[] PDF = new byte[20000];
    /**
     * Two document timestamps in milliseconds, also formatted into the expected file names; T1 is
     * the larger, so with equal order and newest first Alpha comes before Beta.
     */
    private static final long T1 = 1709458200000L, T2 = 1709388300000L;

    private HttpServer server;
    private File data;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; the bound port is read back below to build the
        // document URLs.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/doc.pdf", exchange -> {
            // A positive length makes the server send that exact Content-Length before the body.
            exchange.sendResponseHeaders(200, PDF.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(PDF);
            }
        });
        // No Content-Length: the body is sent chunked, so the length is unknown.
        server.createContext("/chunked.pdf", exchange -> {
            // With the JDK HttpServer, a length of 0 selects chunked transfer encoding, while -1
            // would mean no body at all.
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(PDF);
            }
        });
        // The server answers on its own dispatcher thread, so downloads started from the activity
        // are served while the test thread sleeps in waitFor.
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Every document carries this one category id, so all five belong to the category that the
        // test reaches through the menus.
        String cat = ActivityConfig.LIST_CATEGORY_ID[1][0][0][0];
        // Template filled with key, title, timestamp and URL path; every document has order 0, so
        // timestamp alone decides the listing order.
        String doc = "\"%s\": {\"category\": \"" + cat + "\", \"title\": \"%s\", \"timestamp\": %d, \"order\": 0, \"pdf\": \"" + base + "%s\"}";
        data = File.createTempFile("firestore", ".json");
        // p3 points at /missing.pdf, which matches no context, so the server answers it with 404;
        // n2 uses the chunked context.
        Files.writeString(data.toPath(), "{\"PDF\": {"
                + String.format(doc, "p1", "Alpha", T1, "/doc.pdf") + ", "
                + String.format(doc, "p2", "Beta", T2, "/doc.pdf") + ", "
                + String.format(doc, "p3", "Gamma", T2 - 1000, "/missing.pdf") + "}, \"Notes\": {"
                + String.format(doc, "n1", "Note One", T1, "/doc.pdf") + ", "
                + String.format(doc, "n2", "Note Two", T2, "/chunked.pdf") + "}}");
        // Set only after the file is fully written, since the activities built in each test take
        // their documents from the path held here.
        System.setProperty("firestore.data", data.getPath());
    }

    @After
    public void tearDown() {
        // Stops with no delay so each test starts its own server on a fresh port.
        server.stop(0);
        System.clearProperty("firestore.data");
        data.delete();
    }

    @Test
    public void listsBothTabsDownloadsBookmarksAndSurvivesAFailingUrl() {
        // Walks from the app's start: the menu opens ActivityCategory, the first row of its first
        // group opens ActivityCategorySub, and that screen's first row opens ActivityPDF. Each
        // activity is built from the intent the previous one started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.menuNotesPDF);
        ActivityCategory category = Robolectric.buildActivity(ActivityCategory.class, shadowOf(main).getNextStartedActivity()).setup().get();
        item((RecyclerView) ((LinearLayout) category.findViewById(R.id.categoryGroups)).getChildAt(0), 0).performClick();
        ActivityCategorySub sub = Robolectric.buildActivity(ActivityCategorySub.class, shadowOf(category).getNextStartedActivity()).setup().get();
        item(sub.findViewById(R.id.categorySubRv), 0).performClick();
        ActivityPDF pdf = Robolectric.buildActivity(ActivityPDF.class, shadowOf(sub).getNextStartedActivity()).setup().get();
        // Runs the queued loads so both tab lists are filled before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Both tabs list the category's documents (an ad slot follows the first one).
        RecyclerView pdfs = pdf.findViewById(R.id.frag_rv_pdf_pdf);
        // Three PDF documents plus one ad slot make 4 rows: Alpha at 0, the ad at 1, Beta at 2 and
        // Gamma at 3, the positions tapped below.
        assertEquals(4, pdfs.getAdapter().getItemCount());
        assertEquals("Alpha", ((TextView) item(pdfs, 0).findViewById(R.id.item_title)).getText().toString());
        assertEquals("Note One", ((TextView) item(pdf.findViewById(R.id.frag_rv_pdf_note), 0).findViewById(R.id.item_title)).getText().toString());

        // A tap downloads the file with progress, then opens the reader.
        File dir = new File(Environment.getExternalStorageDirectory(), "Android/data/com.sp.jharkhandgk/files/Download");
        // The expected date part of both the file name and the bookmarkDate extra, formatted from
        // T1 in the default locale and time zone.
        String date1 = DateFormat.format("dd-MM-yyyy h:mma", new Date(T1)).toString();
        View row = item(pdfs, 0);
        row.performClick();
        // peek leaves the started intent queued, so getNextStartedActivity on the next line can
        // still take it.
        waitFor(() -> shadowOf(pdf).peekNextStartedActivity() != null);
        Intent reader = shadowOf(pdf).getNextStartedActivity();
        assertEquals(ActivityPDFViewer.class.getName(), reader.getComponent().getClassName());
        assertEquals("p1", reader.getStringExtra("bookmarkID"));
        assertEquals(date1, reader.getStringExtra("bookmarkDate"));
        // The whole 20000-byte body must be saved under the name built from id, title and
        // formatted date.
        assertEquals(PDF.length, new File(dir, "p1_Alpha_" + date1 + ".pdf").length());
        // After the download, the row's total shows the byte count as converted by HelperProgress
        // and the download icon is hidden.
        assertEquals(HelperProgress.getBytesToMBString(PDF.length), ((TextView) row.findViewById(R.id.item_subject_total)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.itemDownload).getVisibility());

        // The bookmark of another downloads it and bookmarks it, without opening the reader.
        item(pdfs, 2).findViewById(R.id.itemBookmark).performClick();
        // Row 2 is Beta because the ad slot sits at position 1.
        TinyDB tinyDB = new TinyDB(pdf);
        // The stored bookmark id list is polled; p2 appearing in it marks the end of both the
        // download and the bookmark.
        waitFor(() -> tinyDB.getListString("Bookmark_pdf_ID").contains("p2"));
        String date2 = DateFormat.format("dd-MM-yyyy h:mma", new Date(T2)).toString();
        assertTrue(new File(dir, "p2_Beta_" + date2 + ".pdf").exists());
        // Beta is the first bookmark, so its date is at index 0 of the date list, which runs in
        // step with the id list.
        assertEquals(date2, tinyDB.getListString("Bookmark_pdf_date").get(0));
        // Bookmarking must not start the reader, so nothing is queued.
        assertNull(shadowOf(pdf).getNextStartedActivity());

        // A failing URL leaves no file behind and opens nothing.
        item(pdfs, 3).performClick();
        // Row 3 is Gamma, whose URL gets a 404; the test waits until something is logged under
        // logDownloadData before checking the outcome.
        waitFor(() -> ShadowLog.getLogsForTag("logDownloadData").size() > 0);
        // Only the p1 and p2 files are in the folder, so nothing was left for p3.
        assertEquals(2, dir.list().length);
        assertFalse(pdf.isFinishing());
        assertNull(shadowOf(pdf).getNextStartedActivity());
    }

    @Test
    public void downloadsAFileOfUnknownLength() {
        // Opens ActivityPDF directly with title and category extras, skipping the menus.
        Intent intent = new Intent().putExtra("title", "Notes").putExtra("category", ActivityConfig.LIST_CATEGORY_ID[1][0][0][0]);
        ActivityPDF pdf = Robolectric.buildActivity(ActivityPDF.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 2 of the Notes list is n2, after n1 and the ad slot; its URL is the chunked one, so
        // no total length is known.
        View row = item(pdf.findViewById(R.id.frag_rv_pdf_note), 2);
        row.performClick();
        waitFor(() -> shadowOf(pdf).peekNextStartedActivity() != null);
        String percent = ((TextView) row.findViewById(R.id.item_subject_start_percent)).getText().toString();
        // The percent shown must not be negative even though the total length is unknown; the
        // message shows the text that was shown.
        assertFalse("shown: " + percent, percent.startsWith("-"));
        assertEquals("n2", shadowOf(pdf).getNextStartedActivity().getStringExtra("bookmarkID"));
    }

    @Test
    public void keepsTheBookmarksOfBothTabs() {
        Intent intent = new Intent().putExtra("title", "PDF").putExtra("category", ActivityConfig.LIST_CATEGORY_ID[1][0][0][0]);
        ActivityPDF pdf = Robolectric.buildActivity(ActivityPDF.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // One row from each tab; both bookmarks go into the same Bookmark_pdf_ID list.
        View pdfRow = item(pdf.findViewById(R.id.frag_rv_pdf_pdf), 0), noteRow = item(pdf.findViewById(R.id.frag_rv_pdf_note), 0);
        TinyDB tinyDB = new TinyDB(pdf);
        pdfRow.findViewById(R.id.itemBookmark).performClick();
        waitFor(() -> tinyDB.getListString("Bookmark_pdf_ID").contains("p1"));
        noteRow.findViewById(R.id.itemBookmark).performClick();
        waitFor(() -> tinyDB.getListString("Bookmark_pdf_ID").contains("n1"));
        // Both ids must be present in tap order, so saving the Notes bookmark keeps the one saved
        // from the PDF tab.
        assertEquals(List.of("p1", "n1"), tinyDB.getListString("Bookmark_pdf_ID"));
    }

    /**
     * Lays the list out at 1000 by 4000 pixels so its visible holders are bound, then returns the
     * row view at an adapter position. A position outside that height has no holder and would
     * throw here.
     */
    private static View item(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets the downloader's thread work and runs its main-thread callbacks, for up to 10 s. */
    private static void waitFor(BooleanSupplier done) {
        // 200 rounds of 50 ms; the condition is tested before each sleep, so one that is already
        // true returns at once.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interruption fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
            // Runs whatever the background work posted to the main looper during the sleep.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Tested once more after the loop, so a timeout fails with this message.
        assertTrue("timed out", done.getAsBoolean());
    }
}
