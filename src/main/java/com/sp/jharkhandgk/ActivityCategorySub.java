/*
 * Second level of the category tree: titled LIST_PRIMARY[A][B][C] from the "selectedA",
 * "selectedB" and "selectedC" extras, it lists LIST_SECONDARY[A][B][C] through AdapterCategorySub,
 * each label with its index as position.
 */
package com.sp.jharkhandgk;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.jharkhandgk.adapter.AdapterCategorySub;
import com.sp.jharkhandgk.model.ModelBase;

import java.util.ArrayList;

public class ActivityCategorySub extends AppCompatActivity {
    /**
     * Tab, group and label indexes into ActivityConfig's arrays; they are handed unchanged to
     * AdapterCategorySub together with each row's own index.
     */
    int selectedA, selectedB, selectedC;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_sub);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A missing extra falls back to 0, so the first entry of that level is used; an index past
        // the end of the arrays throws when the title is looked up.
        selectedA = getIntent().getIntExtra("selectedA", 0);
        selectedB = getIntent().getIntExtra("selectedB", 0);
        selectedC = getIntent().getIntExtra("selectedC", 0);
        setTitle(ActivityConfig.LIST_PRIMARY[selectedA][selectedB][selectedC]);

        String[] labels = ActivityConfig.LIST_SECONDARY[selectedA][selectedB][selectedC];
        ArrayList<Object> items = new ArrayList<>();
        // Each ModelBase keeps its label's index, so the third label gets position 2 and a row's
        // position matches its entry in LIST_SECONDARY[A][B][C].
        for (int d = 0; d < labels.length; d++) {
            items.add(new ModelBase(labels[d], d));
        }
        RecyclerView categorySubRv = findViewById(R.id.categorySubRv);
        categorySubRv.setLayoutManager(new LinearLayoutManager(this));
        categorySubRv.setAdapter(new AdapterCategorySub(this, items, selectedA, selectedB, selectedC));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this screen; the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
