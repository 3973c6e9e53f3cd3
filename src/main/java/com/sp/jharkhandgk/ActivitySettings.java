/*
 * Builds the settings screen: each card in the layout is wired to an action, and one
 * SharedPreferences file named "ActivitySettings" holds the two saved choices, the notification
 * flag under "notificationCase" and the news font index under "appNewsFontSize". onCreate must run
 * first, because it binds every view and opens spRef before any listener or helper can use them.
 * The notification card and the switch both keep the flag and the OneSignal subscription in step.
 * The font dialog, rating, sharing, email, privacy and exit actions each start from a card click.
 */
package com.sp.jharkhandgk;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.onesignal.OneSignal;

public class ActivitySettings extends AppCompatActivity {
    SwitchMaterial notificationSwitch;
    MaterialCardView cdRate, cdNotification, cdFontSize, cdShare, cdContactUs, cdPrivacy, cdExit;
    SharedPreferences spRef;
    /**
     * Pending font index from the dialog, where 0 is Small, 1 Medium and 2 Large; it is written to
     * preferences only when Set Size is pressed.
     */
    int fontSizeSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        //Display the back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // MODE_PRIVATE: the file is readable only by this app.
        spRef = getSharedPreferences("ActivitySettings", MODE_PRIVATE);
        //initialize the views
        notificationSwitch = findViewById(R.id.switchNotification);
        cdRate = findViewById(R.id.cdRateApp);
        cdNotification = findViewById(R.id.cdNotification);
        cdFontSize = findViewById(R.id.cdFontSize);
        cdShare = findViewById(R.id.cdShareApp);
        cdContactUs = findViewById(R.id.cdContactUs);
        cdPrivacy = findViewById(R.id.cdPrivacy);
        cdExit = findViewById(R.id.cdExitApp);

        // With no stored value the switch starts on, since the default is true. This runs before
        // the change listener is attached below, so restoring the state neither rewrites the
        // preference nor calls OneSignal.
        notificationSwitch.setChecked(spRef.getBoolean("notificationCase", true));

        //Action on clicks
        cdNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the card flips the switch. Because the switch listener is attached by
                // then, setChecked also fires it, so the preference and subscription get the same
                // value from both paths.
                if (notificationSwitch.isChecked()){
                    notificationSwitch.setChecked(false);
                    spRef.edit().putBoolean("notificationCase", false).apply();
                    OneSignal.setSubscription(false);
                }else {
                    notificationSwitch.setChecked(true);
                    spRef.edit().putBoolean("notificationCase", true).apply();
                    OneSignal.setSubscription(true);
                }
            }
        });

        // Handles direct taps on the switch as well as the changes made by the card, keeping
        // storage and the push subscription equal to the visible state.
        notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                spRef.edit().putBoolean("notificationCase", isChecked).apply();
                OneSignal.setSubscription(isChecked);
            }
        });

        cdFontSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFontSizeSelector();
            }
        });

        cdRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateTheApp();
            }
        });
        cdShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTheApp();
            }
        });
        //Contact us button pressed
        cdContactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //contact developer via email events
                Intent i = new Intent(Intent.ACTION_SEND);
                // The rfc822 type limits the chooser to apps that handle email messages; if
                // starting it throws ActivityNotFoundException, a toast is shown instead of
                // crashing.
                i.setType("message/rfc822");
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{ActivityConfig.SOCIAL_EMAIL});
                i.putExtra(Intent.EXTRA_SUBJECT, "Regarding " + getString(R.string.app_name) + " App");
                i.putExtra(Intent.EXTRA_TEXT, "Hello. I have some queries...");
                try {
                    startActivity(Intent.createChooser(i, "Contact via..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(ActivitySettings.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        cdPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A framework AlertDialog whose only button dismisses it; the policy text comes
                // from the privacy_policy string resource.
                AlertDialog privacyAlertDialog = new AlertDialog.Builder(ActivitySettings.this)
                        .setIcon(R.drawable.ic_app_privacy_app)
                        .setTitle("Privacy Policy")
                        .setMessage(R.string.privacy_policy)
                        .setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .show();
            }
        });

        cdExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() ends this activity only; other activities in the task are left as they
                // are.
                finish();
            }
        });
    }

    private void showFontSizeSelector() {
        // Default 1 selects Medium when nothing has been saved; the value also serves as the
        // checked row index into listItems.
        fontSizeSelected = spRef.getInt("appNewsFontSize", 1);
        final String[] listItems = new String[]{
                "Small",
                "Medium",
                "Large"
        };
        // The dialog is not cancelable, so back presses and outside taps do not close it; Set Size
        // is the only way out, and it always writes the preference.
        new MaterialAlertDialogBuilder(ActivitySettings.this)
                .setTitle("News Font Size")

                .setPositiveButton("Set Size", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Saves whatever index the last row tap left in fontSizeSelected; pressing
                        // Set Size without tapping a row saves the loaded value again.
                        dialogInterface.dismiss();
                        SharedPreferences.Editor editor = spRef.edit();
                        editor.putInt("appNewsFontSize", fontSizeSelected);
                        editor.apply();
                    }
                })
                .setSingleChoiceItems(listItems, fontSizeSelected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Only records the choice; nothing is saved until the positive button is
                        // pressed.
                        fontSizeSelected = i;
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    private void shareTheApp() {
        // The package name becomes the id query parameter of the store web link, for example
        // id=com.sp.jharkhandgk.
        String app_url = getPackageName();
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_TEXT, "Check out " + getResources().getString(R.string.app_name) + " App at: " + "https://play.google.com/store/apps/details?id=" + app_url);
        i.setType("text/plain");
        startActivity(i);
    }

    //Rate this app in the app stores
    private void rateTheApp() {
        //PACKAGE name of the app here
        final String appPackageName = getPackageName();
        // The market: scheme opens the store app directly. If no activity handles it, the
        // ActivityNotFoundException branch opens the same listing over https.
        try {
            //code to open the application directly
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException ane) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }


    //Making the back button work
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate. The screen finishes, and the item
        // is still passed to the superclass for its default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
