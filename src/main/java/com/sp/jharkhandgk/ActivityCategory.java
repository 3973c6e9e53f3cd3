/*
 * First level of the category tree for one tab of ActivityConfig.LIST_PRIMARY, chosen by the
 * "selectedA" extra. Every group B of that tab gets its own list, shown through
 * AdapterCategory(context, items, A, B), whose items are the group's labels with their index C
 * as position.
 */
package com.sp.jharkhandgk;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.jharkhandgk.adapter.AdapterCategory;
import com.sp.jharkhandgk.model.ModelBase;

import java.util.ArrayList;

public class ActivityCategory extends AppCompatActivity {
    int selectedA;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        selectedA = getIntent().getIntExtra("selectedA", 0);
        setTitle(getResources().getStringArray(R.array.category_tabs)[selectedA]);

        LinearLayout categoryGroups = findViewById(R.id.categoryGroups);
        for (int b = 0; b < ActivityConfig.LIST_PRIMARY[selectedA].length; b++) {
            ArrayList<Object> items = new ArrayList<>();
            for (int c = 0; c < ActivityConfig.LIST_PRIMARY[selectedA][b].length; c++) {
                items.add(new ModelBase(ActivityConfig.LIST_PRIMARY[selectedA][b][c], c));
            }
            RecyclerView groupRv = new RecyclerView(this);
            groupRv.setLayoutManager(new LinearLayoutManager(this));
            groupRv.setNestedScrollingEnabled(false);
            groupRv.setAdapter(new AdapterCategory(this, items, selectedA, b));
            categoryGroups.addView(groupRv);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
