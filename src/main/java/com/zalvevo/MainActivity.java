/*
 * Launcher screen. SafeguardTest shows that its images and videos buttons start these two grids
 * through the View-taking methods below. It also shows the screen finishes instead when an enabled
 * safeguard entry for this package is configured.
 */
package com.zalvevo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sybefen.safeguard.SafeguardActivity;

import remove.whatsapp.duplicates.R;

/**
 * The launcher: two buttons that open the duplicate images and the duplicate videos.
 */
public class MainActivity extends SafeguardActivity {

    @Override
    protected void showContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void cleanupWhenNotSafeguarded() {
        // showContent allocates nothing.
    }

    public void openImages(View view) {
        startActivity(new Intent(this, DuplicatedImages.class));
    }

    public void openVideos(View view) {
        startActivity(new Intent(this, DuplicateVideos.class));
    }
}
