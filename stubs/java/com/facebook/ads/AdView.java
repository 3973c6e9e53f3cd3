// A plain stand-in for Facebook Audience Network in this build, because the SDK is not served here.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A banner that shows nothing. The app only declares fields of this type.
 */
public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }
}
