/*
 * Shows a downloaded PDF named by three intent extras, with a floating menu, a day/night toolbar
 * switch, bookmark bookkeeping, a remembered reading page and ads. onCreate builds the file path
 * from the extras, wires the views and loads the document once; onCreateOptionsMenu then reloads
 * it at the current page in the night mode saved in SharedPreferences. The toolbar switch calls
 * revealTheLayout, which animates a second toolbar in or out and writes the "NightMode" flag.
 * onPause stores the page in TinyDB under a key built from the file name, and onPostResume offers
 * to jump back to it.
 */
package com.sp.jharkhandgk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.MenuItemCompat;

import com.facebook.ads.AdView;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;
import com.polyak.iconswitch.IconSwitch;
import com.sp.jharkhandgk.extras.TinyDB;

import java.io.File;
import java.util.ArrayList;

public class ActivityPDFViewer extends AppCompatActivity {
	private static final String TAG = ActivityPDFViewer.class.getCanonicalName();
	AdView adView;
	PDFView pdfView;
	ProgressBar pdfProgress;
	View statusBarOne, statusBarTwo;
	Toolbar toolbar1, toolbar2;
	String bookmarkID, bookmarkDate, bookmarkTitle, fileName;
	SharedPreferences myPref;

	/**
	 * Resolved once in onCreate from fileName; the delete handler rebuilds it with the same
	 * expression before deleting.
	 */
	File pdfLocation;

	/**
	 * Three parallel bookmark lists read from TinyDB in onCreate; addRemoveBookmarkPDF changes
	 * them together and writes all three back.
	 */
	ArrayList<String> listPDFID, listPDFDate, listPDFTitle;
	TinyDB tinyDB;


	SpeedDialView pdfFab;
	/**
	 * Toggled by every PDF tap in showPDF's tap listener, and decides whether that tap hides or
	 * shows the floating menu.
	 */
	boolean isFabVisible = true;
	/**
	 * True only while fullscreen is active; the speed-dial toggle listener reads it to leave
	 * fullscreen on the next open or close.
	 */
	boolean isFullscreen = false;
	/**
	 * Stays false until onCreateOptionsMenu reads the preference, so the first showPDF call in
	 * onCreate always renders in day mode.
	 */
	boolean nightModeCase;
	int tempCurrentPageNumber = 0;
	IconSwitch pdf_mode_switch;
	/** Posts the "continue from last read" offer; onPause drops a pending one. */
	Handler lastReadHandler = new Handler();

	private static final int ANIMATION_DURATION = 400;
	private View mRevealedToolBar;
	/**
	 * True while the revealed toolbar is invisible; revealTheLayout reads it to choose between
	 * expanding and collapsing.
	 */
	private boolean mIsHidden = true;

	private InterstitialAd mInterstitialAd;
	AppBarLayout pdfAppBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pdf_viewer);

		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});

		AdRequest adRequest = new AdRequest.Builder().build();
		// mInterstitialAd stays null until this callback delivers an ad, and is reset to null on
		// failure, which is the case onBackPressed checks.
		InterstitialAd.load(this,ActivityConfig.ADMOB_INTERSTITIAL, adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(InterstitialAd interstitialAd) {
						mInterstitialAd = interstitialAd;
						Log.i(TAG, "onAdLoaded");
					}

					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						Log.i(TAG, loadAdError.getMessage());
						mInterstitialAd = null;
					}
				});

		// Without extras the three fields stay null and the concatenation below yields
		// "null_null_null.pdf"; with ID "7", title "GK" and date "x" it yields "7_GK_x.pdf".
		if (getIntent().getExtras() != null) {
			bookmarkID = getIntent().getStringExtra("bookmarkID");
			bookmarkDate = getIntent().getStringExtra("bookmarkDate");
			bookmarkTitle = getIntent().getStringExtra("bookmarkTitle");
		}
		fileName = bookmarkID + "_" + bookmarkTitle + "_" + bookmarkDate + ".pdf";
		// Path is the external storage root plus Android/data/<package>/files/Download/<fileName>;
		// the same expression appears in the delete handler and pdfAlreadySaved, so all copies
		// must change together.
		pdfLocation = new File(Environment.getExternalStorageDirectory().getPath()+ File.separator+"Android/data/"+getPackageName()+"/files/Download"+File.separator+fileName);
		Log.d("logPDFData", "Name - " + fileName);
		Log.d("logPDFData", "Exist - " + pdfLocation.exists());
		Log.d("logPDFData", "Location - " + pdfLocation.toString());

		pdfView = findViewById(R.id.pdfView);
		pdfProgress = findViewById(R.id.pdfProgress);

		tinyDB = new TinyDB(this);
		statusBarOne = findViewById(R.id.statusBarOne);
		statusBarTwo = findViewById(R.id.statusBarTwo);
		toolbar1 = findViewById(R.id.toolbar);
		toolbar2 = findViewById(R.id.toolbar2);
		pdfAppBar = findViewById(R.id.pdfAppBar);
		setSupportActionBar(toolbar1);
		setTitle(bookmarkTitle);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		listPDFID = tinyDB.getListString("Bookmark_pdf_ID");
		listPDFDate = tinyDB.getListString("Bookmark_pdf_date");
		listPDFTitle = tinyDB.getListString("Bookmark_pdf_title");

		myPref = getSharedPreferences("ActivityPDF", MODE_PRIVATE);

		pdfFab = findViewById(R.id.pdfFab);
		mRevealedToolBar = findViewById(R.id.revealedToolBar);
		mRevealedToolBar.setVisibility(View.INVISIBLE);


		setPdfFab();

		// Loads page 0 in day mode; onCreateOptionsMenu reloads it afterwards with the saved mode.
		showPDF(0, nightModeCase);
		// The two placeholder views take the system status bar height, so content drawn under the
		// status bar starts below it.
		statusBarOne.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight()));
		statusBarTwo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight()));
		// Hidden right after showPDF returns, without waiting for any load callback.
		pdfProgress.setVisibility(View.GONE);

		showBannerAd();
	}

	/**
	 * Adds three action items whose ids the action listener below dispatches on; labels are
	 * clickable as well as the mini buttons.
	 */
	private void setPdfFab() {

		final Drawable fullscreenIcon = AppCompatResources.getDrawable(this, R.drawable.ic_fullscreen_white_24dp);
		final Drawable deleteIcon = AppCompatResources.getDrawable(this, R.drawable.ic_delete_forever_black_24dp);
		final Drawable exitIcon = AppCompatResources.getDrawable(this, R.drawable.ic_close_black_24dp);
		pdfFab.addActionItem(new SpeedDialActionItem.Builder(R.id.menu_open_fullscreen, fullscreenIcon)
				.setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorBackground, getTheme()))
				.setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorIcon, getTheme()))
				.setLabel("Fullscreen")
				.setLabelColor(Color.BLACK)
				.setLabelClickable(true)
				.create());
		pdfFab.addActionItem(new SpeedDialActionItem.Builder(R.id.menu_open_delete, deleteIcon)
				.setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorBackground, getTheme()))
				.setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorIcon, getTheme()))
				.setLabel("Delete PDF")
				.setLabelColor(Color.BLACK)
				.setLabelClickable(true)
				.create());
		pdfFab.addActionItem(new SpeedDialActionItem.Builder(R.id.menu_open_exit, exitIcon)
				.setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorBackground, getTheme()))
				.setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorIcon, getTheme()))
				.setLabel("Exit Reader")
				.setLabelColor(Color.BLACK)
				.setLabelClickable(true)
				.create());
		pdfFab.setOnChangeListener(new SpeedDialView.OnChangeListener() {
			@Override
			public boolean onMainActionSelected() {
				return false;
			}
			@Override
			public void onToggleChanged(boolean isOpen) {
				if (isFullscreen) {
					isFullscreen = false;
					pdfAppBar.setVisibility(View.VISIBLE);
					showNavigationBar();
					pdfFab.setMainFabClosedDrawable(getDrawable(R.drawable.ic_keyboard_arrow_up_white_24dp));
				}
			}
		});

		pdfFab.setOnActionSelectedListener(new SpeedDialView.OnActionSelectedListener() {
			@Override
			public boolean onActionSelected(final SpeedDialActionItem actionItem) {
				// Every case returns false, so no selection is reported as consumed.
				switch (actionItem.getId()) {
					case R.id.menu_open_fullscreen:
						if (isFullscreen) {
							isFullscreen = false;
							pdfAppBar.setVisibility(View.VISIBLE);
							showNavigationBar();
						} else{
							pdfAppBar.setVisibility(View.GONE);
							hideNavigationBar();
							pdfFab.setMainFabClosedDrawable(getDrawable(R.drawable.ic_fullscreen_exit_white_24dp));
								// The flag is set only after 600 ms, so toggle changes in that
								// window do not reach the exit branch of onToggleChanged and undo
								// the fullscreen just entered.
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										isFullscreen = true;
									}
								}, 600);
						}
						return false;
					case R.id.menu_open_delete:
						AlertDialog.Builder builder = new AlertDialog.Builder(ActivityPDFViewer.this);
						builder.setTitle("Deleting PDF File!");
						builder.setMessage("Do you want to delete the saved PDF file?");
						builder.setCancelable(true);
						builder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
								// Deletes the file first, then removes its bookmark entry, then
								// closes the reader.
								pdfLocation = new File(Environment.getExternalStorageDirectory().getPath()+ File.separator+"Android/data/"+getPackageName()+"/files/Download"+File.separator+fileName);
								pdfLocation.delete();
								deleteFromBookmarkIfExist();
								finish();
							}
						});
						builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
							}
						});
						builder.show();
						return false;

					case R.id.menu_open_exit:
						finish();
						return false;
					default:
						return false;
				}
			}
		});
	}

	/**
	 * Passes false, so an existing bookmark is removed and a missing one is never added.
	 */
	private void deleteFromBookmarkIfExist() {
		addRemoveBookmarkPDF(false);
	}

	private boolean pdfAlreadySaved() {
		File file = new File(Environment.getExternalStorageDirectory().getPath()+ File.separator+"Android/data/"+getPackageName()+"/files/Download"+File.separator+fileName);
		return file.exists();
	}

	/**
	 * Removes the entry if the ID is present, otherwise adds it only when adding is true; the date
	 * and title are removed at the ID's index. All three lists are written back even when nothing
	 * changed.
	 */
	private void addRemoveBookmarkPDF(boolean adding) {
		if (listPDFID.contains(bookmarkID)) {
			int index = listPDFID.indexOf(bookmarkID);
			listPDFID.remove(bookmarkID);
			listPDFDate.remove(index);
			listPDFTitle.remove(index);
			Snackbar.make(pdfView, "PDF removed from bookmark list!", Snackbar.LENGTH_SHORT).show();
		} else if (adding) {
			listPDFID.add(bookmarkID);
			listPDFDate.add(bookmarkDate);
			listPDFTitle.add(bookmarkTitle);
			Snackbar.make(pdfView, "PDF added to bookmark!", Snackbar.LENGTH_SHORT).show();
		}

		tinyDB.putListString("Bookmark_pdf_ID", listPDFID);
		tinyDB.putListString("Bookmark_pdf_date", listPDFDate);
		tinyDB.putListString("Bookmark_pdf_title", listPDFTitle);
	}

	/**
	 * Reads the platform "status_bar_height" dimension; getIdentifier returns 0 when it is
	 * missing, and the height then stays 0.
	 */
	private int getStatusBarHeight() {
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_pdf_viewer, menu);
		// The switch lives in the menu item's action view, so it exists only after the menu is
		// inflated.
		View view = MenuItemCompat.getActionView(menu.findItem(R.id.action_mode));
		pdf_mode_switch = view.findViewById(R.id.pdf_mode_switch);
		boolean nightMode = myPref.getBoolean("NightMode", false);
		// Keeps the page in view, so the reload that applies the saved night mode does not jump
		// back to page 0.
		tempCurrentPageNumber = pdfView.getCurrentPage();
		if (nightMode) {
			pdf_mode_switch.setChecked(IconSwitch.Checked.RIGHT);
			nightModeCase =true;
			showPDF(tempCurrentPageNumber, true);
			// A night mode saved earlier also brings up the night toolbar, so the next flip collapses it.
			if (mIsHidden) {
				revealTheLayout();
			}
		} else {
			pdf_mode_switch.setChecked(IconSwitch.Checked.LEFT);
			nightModeCase =false;
			showPDF(tempCurrentPageNumber, false);
		}
		// The listener ignores the new checked side; revealTheLayout flips between states on its
		// own mIsHidden flag.
		pdf_mode_switch.setCheckedChangeListener(new IconSwitch.CheckedChangeListener() {
			@Override
			public void onCheckChanged(IconSwitch.Checked current) {
				revealTheLayout();
			}
		});
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar up arrow closes the reader.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Builds a fresh loader from pdfLocation on every call, opening at pageNo with
	 * horizontal-width fitting; taps on the page toggle the floating menu.
	 */
	private void showPDF(int pageNo, boolean nightMode) {
		pdfView.fromFile(pdfLocation).enableSwipe(true).defaultPage(pageNo).onTap(new OnTapListener() {
			@Override
			public boolean onTap(MotionEvent e) {
				// Closes the menu before hiding it so it comes back collapsed; returning false
				// leaves the tap unconsumed.
				if (isFabVisible) {
					isFabVisible = false;
					pdfFab.close();
					pdfFab.setVisibility(View.GONE);
				} else {
					isFabVisible = true;
					pdfFab.setVisibility(View.VISIBLE);
				}
				return false;
			}

		}).enableAnnotationRendering(false).password(null).scrollHandle(new DefaultScrollHandle(this)).enableAntialiasing(true).spacing(0).pageFitPolicy(FitPolicy.WIDTH).load();
		pdfView.setNightMode(nightMode);
	}

	/**
	 * The circle is centred at the bottom-left corner of the revealed toolbar; with a width of
	 * 1080 and height of 168 the radius is 1080.
	 */
	private void revealTheLayout() {
		final int cx = mRevealedToolBar.getLeft();
		final int cy = mRevealedToolBar.getBottom();
		final int radius = Math.max(mRevealedToolBar.getWidth(), mRevealedToolBar.getHeight());

		// Expanding flips mIsHidden at once; collapsing keeps the view visible during the shrink
		// and only hides it and sets mIsHidden when the animation ends.
		if (mIsHidden) {
			setSupportActionBar(toolbar2);
			setTitle(bookmarkTitle);
			Animator reveal = ViewAnimationUtils.createCircularReveal(mRevealedToolBar, cx, cy, 0, radius);
			reveal.setInterpolator(new AccelerateDecelerateInterpolator());
			reveal.setDuration(ANIMATION_DURATION);
			mRevealedToolBar.setVisibility(View.VISIBLE);
			reveal.start();
			mIsHidden = false;
			// Expanding stores night mode true and collapsing stores false, which
			// onCreateOptionsMenu later reads.
			myPref.edit().putBoolean("NightMode", true).apply();
		} else {
			setSupportActionBar(toolbar1);
			setTitle(bookmarkTitle);
			Animator reveal = ViewAnimationUtils.createCircularReveal(mRevealedToolBar, cx, cy, radius, 0);
			reveal.setInterpolator(new AccelerateDecelerateInterpolator());
			reveal.setDuration(ANIMATION_DURATION);
			reveal.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					mRevealedToolBar.setVisibility(View.INVISIBLE);
					mIsHidden = true;
				}
			});
			mRevealedToolBar.setVisibility(View.VISIBLE);
			reveal.start();
			myPref.edit().putBoolean("NightMode", false).apply();
		}
		// Re-applied because setSupportActionBar has just swapped in another toolbar.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
	}

	@Override
	public void onBackPressed() {
		// The interstitial, if loaded, is shown first; super then closes the activity.
		if (mInterstitialAd != null) {
			mInterstitialAd.show(ActivityPDFViewer.this);
		}
		super.onBackPressed();
	}

	private void hideNavigationBar() {
		// Hides both system bars in sticky immersive mode while laying content out behind them.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);


		final View decorView = getWindow().getDecorView();
		// Whenever the system reports the status bar shown again, the same hiding flags are
		// reapplied.
		decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
			@Override
			public void onSystemUiVisibilityChange(int visibility) {
				if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
					decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							| View.SYSTEM_UI_FLAG_FULLSCREEN
							| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
				}
			}
		});
	}

	private void showNavigationBar() {
		// Keeps the layout-behind flags but drops the hide flags, so both bars return without
		// resizing the content.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);


		final View decorView = getWindow().getDecorView();
		// Replaces the listener set in hideNavigationBar, since a view holds only one such
		// listener; it reapplies these visible-bar flags.
		decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
			@Override
			public void onSystemUiVisibilityChange(int visibility) {
				if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
					decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
				}
			}
		});
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		lastReadHandler.removeCallbacksAndMessages(null);
		// Saves only pages above 4 (zero-based); on page 3 nothing is written and any earlier
		// saved page, say 10, is kept.
		if (pdfView.getCurrentPage() > 4) {
			tinyDB.putInt(fileName + "_pageNumber", pdfView.getCurrentPage());
		}
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
		// Waits 2600 ms after each resume, then offers the page saved under fileName +
		// "_pageNumber" if it is above 4; "Yes, please" reloads at that page in the current mode.
		// A pause before then cancels the offer, and the next resume posts it again.
		lastReadHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				final int lastTimeReadPage = tinyDB.getInt(fileName + "_pageNumber");
				if (lastTimeReadPage > 4) {
					AlertDialog dialog = new AlertDialog.Builder(ActivityPDFViewer.this)
							.setTitle("Continue from last read?")
							.setPositiveButton("Yes, please", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									showPDF(lastTimeReadPage, nightModeCase);
								}
							})
							.setNegativeButton("Nope", null)
							.create();
					dialog.show();
				}
			}
		}, 2600);
	}




	/**
	 * Creates a full-size banner in code and appends it to the pdfAdView container; each call adds
	 * one more banner view.
	 */
	private void showBannerAd() {

		LinearLayout adContainer = findViewById(R.id.pdfAdView);
		com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(this);
		mAdView.setAdSize(AdSize.FULL_BANNER);
		mAdView.setAdUnitId(ActivityConfig.ADMOB_BANNER);
		adContainer.addView(mAdView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}
}
