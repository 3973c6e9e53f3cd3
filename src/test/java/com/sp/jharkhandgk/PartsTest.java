/*
 * Checks two small UI parts on their own: Customadapter must show each array entry in its row's
 * tv3, and TextViewLinkHandler must report the URL of a tapped link span through onLinkClick.
 */
package com.sp.jharkhandgk;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sp.jharkhandgk.extras.TextViewLinkHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void customadapterRowsShowTheArray() {
        String[] names = {"Ranchi", "Dhanbad", "Bokaro"};
        // The third argument is null here; the expected count of 3 matches the length of the names
        // array.
        Customadapter adapter = new Customadapter(context, names, null);
        ListView list = new ListView(context);
        assertEquals(3, adapter.getCount());
        for (int i = 0; i < names.length; i++) {
            // Each row is built with no convertView, so a fresh view is inflated for every
            // position.
            TextView tv3 = adapter.getView(i, null, list).findViewById(R.id.tv3);
            assertEquals(names[i], tv3.getText().toString());
        }
    }

    @Test
    public void tappedLinkReportsItsUrl() {
        final List<String> clicked = new ArrayList<>();
        TextView text = new TextView(context);
        SpannableString s = new SpannableString("Read more at the site");
        // The span covers characters 13 up to 21, which is "the site" in the text.
        s.setSpan(new URLSpan("https://example.org/page"), 13, 21, 0);
        text.setText(s);
        text.setMovementMethod(new TextViewLinkHandler() {
            @Override
            public void onLinkClick(String url) {
                clicked.add(url);
            }
        });
        // A layout pass is needed so that getLayout is non-null and character offsets map to pixel
        // positions.
        text.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        text.layout(0, 0, 1000, 200);
        Layout layout = text.getLayout();
        float x = layout.getPrimaryHorizontal(16) + text.getTotalPaddingLeft();
        float y = layout.getLineTop(0) + 1 + text.getTotalPaddingTop();

        // Only an ACTION_UP is sent, and it must produce exactly one reported URL.
        text.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(1, clicked.size());
        assertEquals("https://example.org/page", clicked.get(0));
    }
}
