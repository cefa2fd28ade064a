/*
 * Turns the "paths" string-list extra into File objects and pages through them with
 * VideoPagerAdapter. It starts at the position named by the "realid" extra.
 */
package com.zalvevo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Pages through the duplicate videos of the grid, starting at the one that was pressed.
 */
public class FullVideoDuplicate extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent i = getIntent();
        ArrayList<String> videoPaths = i.getStringArrayListExtra("paths");
        File[] videoFiles = new File[videoPaths.size()];
        for (int n = 0; n < videoFiles.length; n++) {
            videoFiles[n] = new File(videoPaths.get(n));
        }

        ViewPager viewPager = new ViewPager(this);
        setContentView(viewPager);
        viewPager.setAdapter(new VideoPagerAdapter(this, videoFiles));
        // realid arrives as a decimal string, so a missing or non-numeric value makes parseInt
        // throw. This must follow setAdapter, because ViewPager ignores the position while it has
        // no adapter.
        viewPager.setCurrentItem(Integer.parseInt(i.getStringExtra("realid")));
    }
}
