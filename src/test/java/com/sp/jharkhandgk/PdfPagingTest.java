/*
 * Checks how ActivityPDF's lists page documents and place ad slots, using JSON written to a
 * temporary file whose path goes in the firestore.data property. tearDown clears the property and
 * deletes the file after each test. The first test builds fourteen documents and checks the first
 * page of ten and the page added after a scroll to the end. The second checks that ad positions
 * stay the same after the fragments' views are rebuilt. titles and adRows read the adapter after a
 * tall layout, so every row has a holder.
 */
package com.sp.jharkhandgk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The paging rules of FragmentPDF: category filter, order then timestamp descending, limit, startAfter; ad slots of rebuilt views. */
@RunWith(RobolectricTestRunner.class)
public class PdfPagingTest {
    /**
     * Assigned by each test itself, since the two tests need different documents.
     */
    private File data;

    @After
    public void tearDown() {
        System.clearProperty("firestore.data");
        data.delete();
    }

    @Test
    public void pagesFilteredOrderedDocumentsTenAtATime() throws Exception {
        StringBuilder docs = new StringBuilder("{\"PDF\": {");
        for (int i = 1; i <= 12; i++) {
            // Twelve documents d1 to d12 in category cat, all with order 0 and timestamps 1000 to
            // 12000, so T12 is the newest.
            docs.append(String.format("\"d%d\": {\"category\": \"cat\", \"title\": \"T%d\", \"order\": 0, \"timestamp\": %d}, ", i, i, i * 1000L));
        }
        // Pinned by a higher order although it is the oldest; the other category's newest never shows.
        docs.append("\"pinned\": {\"category\": \"cat\", \"title\": \"Pinned\", \"order\": 1, \"timestamp\": 1}, ");
        // A document from another category with the highest order and the newest timestamp; it
        // would lead the list if the category filter were not applied.
        docs.append("\"other\": {\"category\": \"other\", \"title\": \"Other\", \"order\": 5, \"timestamp\": 99000}}}");
        data = File.createTempFile("firestore", ".json");
        Files.writeString(data.toPath(), docs.toString());
        System.setProperty("firestore.data", data.getPath());

        Intent intent = new Intent().putExtra("title", "Paging").putExtra("category", "cat");
        ActivityPDF pdf = Robolectric.buildActivity(ActivityPDF.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView pdfs = pdf.findViewById(R.id.frag_rv_pdf_pdf);
        // Ten titles: Pinned first because of its order 1, then the order-0 documents by timestamp
        // descending from T12 down to T4; T3 to T1 wait for the next page.
        assertEquals(List.of("Pinned", "T12", "T11", "T10", "T9", "T8", "T7", "T6", "T5", "T4"), titles(pdfs));

        // Reaching the end of the scroll view loads the next page after the last document.
        NestedScrollView nested = pdf.findViewById(R.id.frag_pdf_nested_pdf);
        // Lays the scroll view out 1000 high and scrolls until its bottom edge meets the bottom of
        // the content, the end position.
        nested.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        nested.layout(0, 0, 1000, 1000);
        nested.scrollTo(0, nested.getChildAt(0).getBottom() - 1000);
        // Calls the hidden dispatchOnScrollChanged by reflection, so the tree observer's
        // scroll-changed listeners run for this scroll.
        ReflectionHelpers.callInstanceMethod(nested.getViewTreeObserver(), "dispatchOnScrollChanged");
        shadowOf(Looper.getMainLooper()).idle();
        // The next page starts after T4, the last document shown, and adds the remaining three
        // without repeating any.
        assertEquals(List.of("Pinned", "T12", "T11", "T10", "T9", "T8", "T7", "T6", "T5", "T4", "T3", "T2", "T1"), titles(pdfs));
    }

    @Test
    public void aRecreatedViewReservesAdSlotsAsTheFirstOneDid() throws Exception {
        // Template filled with key prefix and number, title number and timestamp; it yields three
        // PDF and three Notes documents in cat.
        String doc = "\"%s%d\": {\"category\": \"cat\", \"title\": \"T%d\", \"order\": 0, \"timestamp\": %d}";
        data = File.createTempFile("firestore", ".json");
        Files.writeString(data.toPath(), "{\"PDF\": {" + String.format(doc, "p", 1, 1, 1000) + ", " + String.format(doc, "p", 2, 2, 2000) + ", " + String.format(doc, "p", 3, 3, 3000)
                + "}, \"Notes\": {" + String.format(doc, "n", 1, 1, 1000) + ", " + String.format(doc, "n", 2, 2, 2000) + ", " + String.format(doc, "n", 3, 3, 3000) + "}}");
        System.setProperty("firestore.data", data.getPath());
        ActivityPDF pdf = Robolectric.buildActivity(ActivityPDF.class, new Intent().putExtra("title", "Paging").putExtra("category", "cat")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With three documents, each list has exactly one ad slot, at position 1 after the first
        // document.
        assertEquals(List.of(1), adRows(pdf.findViewById(R.id.frag_rv_pdf_pdf)));
        assertEquals(List.of(1), adRows(pdf.findViewById(R.id.frag_rv_pdf_note)));

        // Detaching and attaching the fragments rebuilds their views; the instances stay.
        FragmentManager fm = pdf.getSupportFragmentManager();
        // commitNow runs each transaction at once, so the detach destroys the fragment's view
        // before the attach creates a new one.
        for (Fragment f : fm.getFragments()) {
            fm.beginTransaction().detach(f).commitNow();
            fm.beginTransaction().attach(f).commitNow();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The rebuilt views must again hold one slot at position 1, neither a second one nor none.
        assertEquals(List.of(1), adRows(pdf.findViewById(R.id.frag_rv_pdf_pdf)));
        assertEquals(List.of(1), adRows(pdf.findViewById(R.id.frag_rv_pdf_note)));
    }

    /** The positions of the list's ad slots. */
    private static List<Integer> adRows(RecyclerView rv) {
        // Every position whose adapter view type is 0 counts as an ad slot.
        List<Integer> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (rv.getAdapter().getItemViewType(i) == 0) {
                rows.add(i);
            }
        }
        return rows;
    }

    /** The titles of the list's document rows in order, ad slots left out. */
    private static List<String> titles(RecyclerView rv) {
        // A 20000-pixel height lets every row be laid out, so no holder lookup returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 20000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            TextView title = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_title);
            // Rows without an item_title view, the ad slots, are skipped.
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }
}
