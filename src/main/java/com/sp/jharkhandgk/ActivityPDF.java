/*
 * Hosts two tabs for one category, each a fragment built from the "category" extra, under a
 * toolbar titled from the "title" extra. A FragmentPagerAdapter holds the fragments and their
 * labels in two lists that addFragment keeps in step, and the TabLayout mirrors the pager. A
 * static helper classifies the active network as none, mobile or wifi. On every resume the
 * activity makes sure the app's Download and Bookmark/News folders exist in external storage.
 */
package com.sp.jharkhandgk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sp.jharkhandgk.fragment.FragmentNotes;
import com.sp.jharkhandgk.fragment.FragmentPDF;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ActivityPDF extends AppCompatActivity {
    ViewPager viewPager;
    /**
     * Static reference set to the current instance in onCreate and cleared in onDestroy, reachable
     * from other classes.
     */
    public static Context myContext;
    String title, category;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        myContext = this;

        title = getIntent().getStringExtra("title");
        category = getIntent().getStringExtra("category");

        setTitle(title);

        viewPager = findViewById(R.id.homeViewPager);
        TabLayout tabLayout = findViewById(R.id.homeTabLayout);
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        // Icons are set by index, so this relies on setupViewPager having added exactly two pages
        // in this order.
        tabLayout.getTabAt(0).setIcon(R.drawable.ic_pdf_list);
        tabLayout.getTabAt(1).setIcon(R.drawable.ic_notes);
        // setupWithViewPager already links the tabs to the pager; this listener also moves the
        // pager whenever a tab is selected.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Tab 0 is FragmentPDF and tab 1 is FragmentNotes, both given the same category; the order
        // matches the icons set in onCreate.
        adapter.addFragment(FragmentPDF.newInstance(category), "HND PDF");
        adapter.addFragment(FragmentNotes.newInstance(category), "ENG PDF");
        // Keeps one page on each side alive, so with two tabs both fragments stay created.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Position i maps to entry i in both lists, so a fragment and its title must always be added
     * together.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int i) {
            return mFragmentList.get(i);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

    }
    /**
     * Returns 0, 1 or 2. From API 23 it reads the capabilities of the active network and checks
     * wifi before cellular, so a network with both reports 2. Older versions use the NetworkInfo
     * type. Any other transport, or no network, returns 0.
     */
    public static int getConnectionType(Context context) {
        int result = 0; // Returns connection type. 0: none; 1: mobile data; 2: wifi
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (cm == null)
                return 0;

            Network network = cm.getActiveNetwork();
            NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);

            if (networkCapabilities == null) {
                return 0;
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                // Wifi connected
                result = 2;
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                // Mobile data connected
                result = 1;
            }
        } else {
            if (cm == null)
                return 0;

            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo == null) {
                return 0;
            }

            if(networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // mobile data connected
                result = 1;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                // Wifi connected
                result = 2;
            }
        }
        return result;
    }
    /**
     * Runs on every resume and creates only the folders that are missing; mkdirs also creates
     * parent directories, and its result is not checked.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        File myFiles = new File(Environment.getExternalStorageDirectory().getPath()+File.separator+ "Android/data/"+getPackageName()+"/files/Download/");
        if(!myFiles.exists()){
            myFiles.mkdirs();
        }

        // The same Bookmark/News folder that ActivityNewsDetail saves bookmark images into.
        File myFilesBookmarks = new File(Environment.getExternalStorageDirectory().getPath()+File.separator+ "Android/data/"+getPackageName()+"/files/Bookmark/News/");
        if(!myFilesBookmarks.exists()){
            myFilesBookmarks.mkdirs();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myContext == this) {
            myContext = null;
        }
    }


}
