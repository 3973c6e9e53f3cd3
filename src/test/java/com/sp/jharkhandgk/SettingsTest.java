/*
 * Covers ActivitySettings: the notification card and switch, stored as notificationCase in the
 * ActivitySettings preferences and reflected in the OneSignal subscription; the font size dialog,
 * stored as appNewsFontSize; and the rate card, which opens the store's web page when only a
 * browser can handle it.
 */
package com.sp.jharkhandgk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowResolveInfo;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void notificationAndFontSize() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.menuSettings);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivitySettings.class.getName(), intent.getComponent().getClassName());
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class, intent).setup().get();
        SharedPreferences prefs = settings.getSharedPreferences("ActivitySettings", 0);
        SwitchMaterial sw = settings.findViewById(R.id.switchNotification);
        // Notifications start on when nothing is stored yet.
        assertTrue(sw.isChecked());

        // Tapping the card flips the switch as well as the stored value and the subscription.
        settings.findViewById(R.id.cdNotification).performClick();
        assertFalse(sw.isChecked());
        assertFalse(prefs.getBoolean("notificationCase", true));
        assertFalse(OneSignal.isSubscribed());

        sw.performClick();
        assertTrue(prefs.getBoolean("notificationCase", false));
        assertTrue(OneSignal.isSubscribed());

        settings.findViewById(R.id.cdFontSize).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks position 2 of the choice list; the value stored after the positive button is that
        // index, 2.
        dialog.getListView().performItemClick(null, 2, 2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, prefs.getInt("appNewsFontSize", -1));
    }

    @Test
    public void rateOpensWebPageWhereNoStoreApp() {
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        String page = "https://play.google.com/store/apps/details?id=com.sp.jharkhandgk";
        // Only a browser is registered for the web page intent, and checkActivities makes starts
        // with no handler fail, so the web page is the start that goes through.
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)),
                ShadowResolveInfo.newResolveInfo("Browser", "browser", "browser.Main"));
        shadowOf(settings.getApplication()).checkActivities(true);

        settings.findViewById(R.id.cdRateApp).performClick();
        // The started activity's data must be exactly the web page URL.
        assertEquals(page, shadowOf(settings).getNextStartedActivity().getDataString());
    }
}
