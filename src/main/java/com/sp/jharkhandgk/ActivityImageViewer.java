/*
 * Loads the "imageUri" extra into imageViewer with Glide, showing the placeholder drawable until
 * the picture arrives, and the up arrow closes the screen.
 */
package com.sp.jharkhandgk;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * Shows the image named by the "imageUri" extra (a URL or a local path) on its own screen.
 */
public class ActivityImageViewer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ImageView imageViewer = findViewById(R.id.imageViewer);
        // Glide.with(this) ties the request to this activity's lifecycle, so the load is dropped
        // if the screen is destroyed before the picture arrives.
        Glide.with(this)
                .load(getIntent().getStringExtra("imageUri"))
                .placeholder(R.drawable.bg_placeholder_rec)
                .into(imageViewer);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the up arrow finishes the screen; the item still goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
