/*
 * Shows one news item passed in through the launching intent (title, date, HTML description and an
 * image) and loads a banner ad and an interstitial ad at start. The item can be bookmarked. Its
 * ID, title, description and date are appended to four parallel string lists kept by TinyDB, and
 * the displayed image is written as a JPEG named after the ID under the app's external
 * Bookmark/News folder. An item counts as bookmarked only when its ID is in the list and that file
 * exists, and this one test drives both the toggle and the icon. A text-size button cycles a font
 * level stored in the "ActivitySettings" preferences, and a share button sends the title, a
 * shortened description and a snapshot of the image.
 */
package com.sp.jharkhandgk;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.snackbar.Snackbar;
import com.sp.jharkhandgk.extras.TinyDB;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ActivityNewsDetail extends AppCompatActivity {
    private static final String TAG = ActivityNewsDetail.class.getName();
    SharedPreferences myPref;
    /**
     * Font level 0, 1 or 2 (small, medium, large), read from preferences in onCreate;
     * setNewsFontSizes maps it to text appearances.
     */
    int appNewsFontSize=0;

    ImageView newsImage, newsDetailShare, newsDetailBookmark, newsDetailTextSize;
    TextView txTitle, txDate, txDescription;

    AdView mAdView;
    /**
     * Stays null until the load callback succeeds and is reset to null on failure; onBackPressed
     * checks it to decide whether to show the ad.
     */
    private InterstitialAd mInterstitialAd;
    TinyDB tinyDB;
    /**
     * Parallel bookmark lists: entry i of each list describes the same item, because adds always
     * append to all four together.
     */
    ArrayList<String> listNewsTitle, listNewsDesc, listNewsDate, listNewsID;
    /**
     * Expected path of this item's saved bookmark image, named after the ID with a .jpg suffix;
     * whether it exists is half of the bookmarked test.
     */
    File newsImageFile;


    //Strings
    String stringNewsID, stringTitle, stringDate, stringDescription, stringImage;
    //Boolean
    boolean savedNews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The request built for the banner is reused for the interstitial; loading is
        // asynchronous, so the ad may not be ready when back is pressed.
        InterstitialAd.load(ActivityNewsDetail.this, ActivityConfig.ADMOB_INTERSTITIAL, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i(TAG, loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });

        setStatusBarHeight();

        myPref = getSharedPreferences("ActivitySettings", MODE_PRIVATE);
        // The default of 1 gives medium text before the user has ever tapped the size button.
        appNewsFontSize = myPref.getInt("appNewsFontSize",1);

        // When savedNews is false, stringImage is read below without a null check, so callers
        // opening an online item must pass "image".
        if (getIntent().getExtras() != null) {
            savedNews = getIntent().getBooleanExtra("savedNews", false);
            stringNewsID = getIntent().getStringExtra("newsID");
            stringTitle = getIntent().getStringExtra("title");
            stringImage = getIntent().getStringExtra("image");
            stringDate = getIntent().getStringExtra("date");
            stringDescription = getIntent().getStringExtra("description");
        }
        tinyDB = new TinyDB(this);
        newsImage = findViewById(R.id.newsImage);
        txDate = findViewById(R.id.newsDate);
        txTitle = findViewById(R.id.newsTitle);
        txDescription = findViewById(R.id.newsDescription);

        newsDetailShare = findViewById(R.id.newsDetailShare);
        newsDetailBookmark = findViewById(R.id.newsDetailBookmark);
        newsDetailTextSize = findViewById(R.id.newsDetailTextSize);

        // Loaded once here and changed in place by saveRemoveNewsBookmark, which writes all four
        // lists back after every toggle.
        listNewsTitle = tinyDB.getListString("Bookmark_news_title");
        listNewsDesc = tinyDB.getListString("Bookmark_news_desc");
        listNewsDate = tinyDB.getListString("Bookmark_news_date");
        listNewsID = tinyDB.getListString("Bookmark_news_ID");

        txDate.setText(stringDate);
        txTitle.setText(stringTitle);

        // Plain text is set first and then replaced by the HTML-parsed version; LinkMovementMethod
        // makes links in the parsed text tappable.
        txDescription.setText(stringDescription);
        txDescription.setClickable(true);
        txDescription.setMovementMethod(LinkMovementMethod.getInstance());

        // FROM_HTML_MODE_COMPACT exists only from API 24; older versions use the one-argument
        // fromHtml.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txDescription.setText(Html.
                    fromHtml(stringDescription, Html.FROM_HTML_MODE_COMPACT));
        } else {
            txDescription.setText(Html.fromHtml(stringDescription));
        }

        // Built from the external storage root plus Android/data/<package>/files.
        // saveImageToAppData writes to this same path, and ActivityPDF creates it on resume.
        File savedFolder = new File(Environment.getExternalStorageDirectory().getPath()+File.separator+ "Android/data/"+getPackageName()+"/files/Bookmark/News");
        newsImageFile = new File(savedFolder, stringNewsID+".jpg");
        // Saved items load their image from the local file; the placeholder shows while loading or
        // if the file is absent.
        if (savedNews) {
            Glide.with(this)
                    .load(newsImageFile)
                    .placeholder(R.drawable.bg_placeholder_news)
                    .into(newsImage);
        } else {
            // Image strings of 8 characters or fewer are treated as having no image, and only the
            // placeholder is shown.
            if (stringImage.length() > 8) {
                Glide.with(this)
                        .load(stringImage)
                        .placeholder(R.drawable.bg_placeholder_news)
                        .into(newsImage);
            }
            else {
                Glide.with(this)
                        .load(R.drawable.bg_placeholder_news)
                        .placeholder(R.drawable.bg_placeholder_news)
                        .into(newsImage);
            }
        }
        // Set here, once the lists and file path are known, and again after each toggle.
        setBookmarkIcon();
        newsDetailShare.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The text comes from the TextView, so HTML tags are already stripped; for
                // example, a 120-character description becomes its first 50 characters plus "...".
                final String textViewDesc = txDescription.getText().toString();
                final String sDesc;
                if (stringDescription != null) {
                    if (textViewDesc.length() > 50) {
                        sDesc = textViewDesc.substring(0, 50)+"...";
                    } else {
                        sDesc = textViewDesc;
                    }
                } else {
                    sDesc = textViewDesc;
                }
                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                i.setType("image/*");
                // The shared image is a snapshot of the ImageView inserted into the device gallery
                // to get a content Uri, so whatever is displayed at that moment, even the
                // placeholder, is sent.
                i.putExtra(Intent.EXTRA_STREAM, getImageUri(ActivityNewsDetail.this, getBitmapFromView(newsImage)));
                i.putExtra(Intent.EXTRA_TEXT, stringTitle+ '\n' + sDesc +
                        "\n\nFor more Current Affairs, Study Matrials, Test Series and Other info,"+
                        " install "+getResources().getString(R.string.app_name)+
                        " App at: "+
                        "https://play.google.com/store/apps/details?id="+ getPackageName());
                // If no app can handle the chooser, the exception is printed and the tap does
                // nothing.
                try {
                    startActivity(Intent.createChooser(i, "Share News..."));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        newsDetailTextSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-read from preferences and advanced 0→1→2→0; a stored value outside 0–2 stays
                // unchanged, and setNewsFontSizes then only sets colors.
                appNewsFontSize = myPref.getInt("appNewsFontSize",1);
                if (appNewsFontSize == 0) {
                    appNewsFontSize = 1;
                } else if (appNewsFontSize == 1) {
                    appNewsFontSize = 2;
                } else if (appNewsFontSize == 2) {
                    appNewsFontSize = 0;
                }
                // apply writes asynchronously, but the field already holds the new level, so the
                // change shows immediately.
                myPref.edit().putInt("appNewsFontSize", appNewsFontSize).apply();
                setNewsFontSizes();
            }
        });
        newsDetailBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveRemoveNewsBookmark();
            }
        });
        // Runs last so the stored level applies on first display.
        setNewsFontSizes();
    }

    /**
     * Pushes the statusBarMain view down by the system status bar height using a top margin; if
     * the platform dimen is not found, the layout is left as is.
     */
    private void setStatusBarHeight() {
        final View statusBarMain = findViewById(R.id.statusBarMain);
        int resourceId;
        int height = 0;
        resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            height = getResources().getDimensionPixelSize(resourceId);
            LinearLayout.LayoutParams txParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Log.d("logStatusBarSize","Size: " + height);
            // Top margin equals the status bar height (a device reporting 63 pixels gets a
            // 63-pixel margin) plus a fixed 6-pixel bottom margin.
            txParams.setMargins(0, height, 0, 6);
            statusBarMain.setLayoutParams(txParams);
        }

    }
    private void setNewsFontSizes() {
            if (appNewsFontSize == 0) {
                txTitle.setTextAppearance(ActivityNewsDetail.this, android.R.style.TextAppearance_Small);
                txDescription.setTextAppearance(ActivityNewsDetail.this, android.R.style.TextAppearance_Material_Caption);
            } else if (appNewsFontSize == 1) {
                txTitle.setTextAppearance(ActivityNewsDetail.this,android.R.style.TextAppearance_Medium);
                txDescription.setTextAppearance(ActivityNewsDetail.this,android.R.style.TextAppearance_Small);
            } else if (appNewsFontSize == 2) {
                txTitle.setTextAppearance(ActivityNewsDetail.this, android.R.style.TextAppearance_Large);
                txDescription.setTextAppearance(ActivityNewsDetail.this,android.R.style.TextAppearance_Medium);
            }
            // Colors are reapplied after every appearance change so the app's own text colors are
            // kept.
            txTitle.setTextColor(getResources().getColor(R.color.colorTextPrimary));
            txDescription.setTextColor(getResources().getColor(R.color.colorTextSecondary));
    }
    /**
     * Toggles the bookmark using the same test as setBookmarkIcon. Removal deletes the image and
     * drops from each list the entry at the index of this item's ID. Adding saves the image first;
     * if that throws, the entries are still added, but the missing file keeps the item showing as
     * not bookmarked. In both cases all four
     * lists are written back.
     */
    private void saveRemoveNewsBookmark() {
        if (listNewsID.contains(stringNewsID) && newsImageFile.exists()) {
            newsImageFile.delete();
            int index = listNewsID.indexOf(stringNewsID);
            listNewsID.remove(index);
            listNewsTitle.remove(index);
            listNewsDesc.remove(index);
            listNewsDate.remove(index);
            Snackbar.make(newsImage, "News removed from bookmark!", Snackbar.LENGTH_SHORT).show();
            Log.d("logNewsIDData", "List: " + listNewsID);
        } else {
            try {
                saveImageToAppData();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Appending in the same order to all four lists keeps entries aligned by index.
            listNewsID.add(stringNewsID);
            listNewsTitle.add(stringTitle);
            listNewsDesc.add(stringDescription);
            listNewsDate.add(stringDate);
            Snackbar.make(newsImage, "News added to bookmark!", Snackbar.LENGTH_SHORT).show();
        }
        tinyDB.putListString("Bookmark_news_ID" ,listNewsID);
        tinyDB.putListString("Bookmark_news_title" ,listNewsTitle);
        tinyDB.putListString("Bookmark_news_desc" ,listNewsDesc);
        tinyDB.putListString("Bookmark_news_date" ,listNewsDate);

        setBookmarkIcon();
    }

    private void setBookmarkIcon() {
        if (listNewsID.contains(stringNewsID) && newsImageFile.exists()) {
            newsDetailBookmark.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmarked));
        } else {
            newsDetailBookmark.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark));
        }
    }

    private void saveImageToAppData() throws IOException {
        // Casts the view's drawable to BitmapDrawable, so this requires the image currently in the
        // ImageView to be a plain bitmap.
        Bitmap mBitmap = ((BitmapDrawable)newsImage.getDrawable()).getBitmap();
        File newsImageFolder = new File(Environment.getExternalStorageDirectory().getPath()+File.separator+ "Android/data/"+getPackageName()+"/files/Bookmark/News");
        if(!newsImageFolder.exists()){
            newsImageFolder.mkdirs();
        }
        // Same path as the field, so the field's exists check sees this file once it is written.
        File newsImageFile = new File(newsImageFolder, stringNewsID+".jpg");

        FileOutputStream outputStream = new FileOutputStream(newsImageFile);
        int quality = 100;
        // Quality 100 is the highest JPEG setting; the file is always named after the ID with
        // .jpg, whatever the source format.
        mBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        outputStream.flush();
        try {
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        // Shows the interstitial when one has loaded, then the back handling closes the activity.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(ActivityNewsDetail.this);
        }
        super.onBackPressed();
    }

    //to save view or image as bitmap
    public static Bitmap getBitmapFromView(View view)
    {    //Define a bitmap with the same size as the view
        // Uses the view's size from its last layout pass, so the view must already be laid out.
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable =view.getBackground();
        if (bgDrawable!=null) {
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        }   else{
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        }
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }
    /**
     * Inserts the bitmap into the shared MediaStore images collection under the title "Title" and
     * parses the returned path string into a Uri; each share adds a new gallery entry.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }
}
