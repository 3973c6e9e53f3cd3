// A plain stand-in for the IconSwitch library in this build, because the library is not served
// here. It is a small working two-state switch.
package com.polyak.iconswitch;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A two-state switch showing "Day" on a light background when LEFT and "Night" on a dark one when
 * RIGHT. A tap flips it and tells the listener; setChecked changes it without telling anyone.
 */
public class IconSwitch extends FrameLayout {

    public enum Checked {
        LEFT, RIGHT;

        public Checked toggle() {
            return this == LEFT ? RIGHT : LEFT;
        }
    }

    public interface CheckedChangeListener {
        void onCheckChanged(Checked current);
    }

    private final TextView label;
    private Checked checked = Checked.LEFT;
    private CheckedChangeListener listener;

    public IconSwitch(Context context) {
        this(context, null);
    }

    public IconSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        label.setPadding(pad, pad / 2, pad, pad / 2);
        addView(label, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setClickable(true);
        showState();
    }

    public void setChecked(Checked checked) {
        this.checked = checked;
        showState();
    }

    public Checked getChecked() {
        return checked;
    }

    public void setCheckedChangeListener(CheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        checked = checked.toggle();
        showState();
        if (listener != null) {
            listener.onCheckChanged(checked);
        }
        super.performClick();
        return true;
    }

    private void showState() {
        boolean night = checked == Checked.RIGHT;
        label.setText(night ? "Night" : "Day");
        label.setTextColor(night ? Color.WHITE : Color.BLACK);
        setBackgroundColor(night ? Color.DKGRAY : Color.rgb(0xFF, 0xEC, 0xB3));
    }
}
