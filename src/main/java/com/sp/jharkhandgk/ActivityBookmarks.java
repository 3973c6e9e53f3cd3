package com.sp.jharkhandgk;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sp.jharkhandgk.fragment.FragmentBookmarkNews;
import com.sp.jharkhandgk.fragment.FragmentBookmarkPDF;
import com.sp.jharkhandgk.fragment.FragmentBookmarkQuiz;

/**
 * Hosts the saved news, PDFs and quiz questions as three tabs. The fragments look their views up
 * through this activity, so all three pages are kept created.
 */
public class ActivityBookmarks extends AppCompatActivity {
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmarks);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Bookmarks");

        viewPager = findViewById(R.id.bookmarkViewPager);
        TabLayout tabLayout = findViewById(R.id.bookmarkTabLayout);
        ActivityPDF.ViewPagerAdapter adapter = new ActivityPDF.ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new FragmentBookmarkNews(), "News");
        adapter.addFragment(new FragmentBookmarkPDF(), "PDF");
        adapter.addFragment(new FragmentBookmarkQuiz(), "Quiz");
        // Two pages on each side stay alive, so all three fragments are created together.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The action bar's up arrow closes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
