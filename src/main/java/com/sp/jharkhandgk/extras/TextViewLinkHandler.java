package com.sp.jharkhandgk.extras;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Opens only the first URLSpan under a released touch, and consumes every release whether or not
 * it lands on a link.
 */
public abstract class TextViewLinkHandler extends LinkMovementMethod {

    @Override
    public boolean onTouchEvent(TextView text, Spannable tex, MotionEvent aEvent) {

        // Down and move events still go to LinkMovementMethod so its default handling is kept.
        if (aEvent.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(text, tex, aEvent);
        }
        int x = (int) aEvent.getX();
        int y = (int) aEvent.getY();
        // Touch coordinates are relative to the view, so padding is removed and scroll added to
        // reach layout coordinates.
        x -= text.getTotalPaddingLeft();
        y -= text.getTotalPaddingTop();
        x += text.getScrollX();
        y += text.getScrollY();
        Layout layout = text.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        URLSpan[] link = tex.getSpans(off, off, URLSpan.class);
        if (link.length != 0) {
            onLinkClick(link[0].getURL());
        }
        return true;
    }

    public abstract void onLinkClick(String url);
}
