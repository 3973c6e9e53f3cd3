/*
 * Turns a finger lift on a TextView into a call to onLinkClick with the URL of the link under the
 * touch, while all other touch actions keep LinkMovementMethod's handling. Subclasses supply what
 * a click does.
 */
package com.sp.jharkhandgk.extras;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public abstract class TextViewLinkHandler extends LinkMovementMethod {

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(widget, buffer, event);
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Touch coordinates are relative to the view, so padding is removed and scroll added to
        // reach layout coordinates.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();
        x += widget.getScrollX();
        y += widget.getScrollY();
        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);
        if (link.length != 0) {
            onLinkClick(link[0].getURL());
        }
        // Every lift is consumed, whether or not it hit a link.
        return true;
    }

    public abstract void onLinkClick(String url);
}
