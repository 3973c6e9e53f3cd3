/*
 * Checks the topic list on MainActivity: it has 52 rows, and a tap on a row starts
 * Description1Activity with the row's title in the titles extra. That activity loads the asset
 * page named by the title into its WebView. tapRow is package-private so other tests can reuse it.
 */
package com.sp.jharkhandgk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class TopicsTest {

    /** Scrolls the list to the row and taps it, as a user would. */
    static View tapRow(RecyclerView rv, int position) {
        // Scrolling first lets a row far down the list be bound after the 800-pixel layout, for
        // example position 51.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        row.performClick();
        return row;
    }

    @Test
    public void tappedTopicOpensItsPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv = main.findViewById(R.id.Title_Recycler);
        assertEquals(52, rv.getAdapter().getItemCount());

        // The first, a middle and the last row.
        for (int position : new int[]{0, 31, 51}) {
            View row = tapRow(rv, position);
            String title = ((TextView) row.findViewById(R.id.titleText)).getText().toString();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(Description1Activity.class.getName(), intent.getComponent().getClassName());
            assertEquals(title, intent.getStringExtra("titles"));

            Description1Activity topic = Robolectric.buildActivity(Description1Activity.class, intent).setup().get();
            WebView webView = topic.findViewById(R.id.simpleView);
            // The loaded URL is the asset folder path plus the raw title and .html.
            assertEquals("file:///android_asset/" + title + ".html", shadowOf(webView).getLastLoadedUrl());
            try (InputStream page = topic.getAssets().open(title + ".html")) {
                // The asset exists and its first byte is '<'.
                assertEquals('<', page.read());
            }
        }
        // Row 31's title holds a no-break space, kept as is in the asset file name.
        assertEquals("History\u00a0of Jharkhand", main.titleArrayList.get(31));
    }

    @Test
    public void noExtrasLeavesPageEmpty() {
        Description1Activity topic = Robolectric.buildActivity(Description1Activity.class).setup().get();
        // Without the titles extra, nothing is loaded.
        assertNull(shadowOf((WebView) topic.findViewById(R.id.simpleView)).getLastLoadedUrl());
    }
}
