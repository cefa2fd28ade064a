/*
 * Screen that shows every WhatsApp image belonging to a duplicate group found by DuplicateFinder,
 * in a four-column grid. ScanImagesTask runs the scan off the UI thread and then refills
 * imagePaths and rebuilds the grid. onResume rebuilds the grid from whatever the list holds at
 * that moment. On back, showAd runs and the activity finishes directly.
 */
package com.zalvevo;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.f;
import com.zalvevo.adapter.DuplicateImageAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import remove.whatsapp.duplicates.R;

public class DuplicatedImages extends AppCompatActivity {

     /**
      * The same list object goes to every adapter that populateGrid creates. It is changed only in
      * onPostExecute.
      */
     ArrayList<String> imagePaths;

     /**
      * Created or reused by ProgressDialogUtils.show in onPreExecute, and closed in onPostExecute.
      */
     ProgressDialog progressDialog;

    /**
     * Interstitial Ad
     */
    f interstitialAd;
    c_2 adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.duplicate_gallery);

        setTitle("Duplicated Images");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        imagePaths = new ArrayList<>();

        // The scan runs in the background. The first onResume therefore builds an empty grid,
        // which is replaced when onPostExecute calls populateGrid.
        new ScanImagesTask().execute();

        loadAd();




    }

    /**
     * Must run before showAd, which calls methods on interstitialAd without a null check.
     */
    private void loadAd() {

        adRequest = new c_2.a_2().
                pDmbEQWdxEBL8gTGXNeT("YOUR_TEST_DEVICE_ID").PmAsRCu4EZ37qeooPPW();
        interstitialAd = new f(getApplicationContext());
        interstitialAd.PmAsRCu4EZ37qeooPPW(getResources().getString(R.string.interstitial_full_screen));
        interstitialAd.PmAsRCu4EZ37qeooPPW(adRequest);

    }

    private void showAd() {
        if (interstitialAd.PmAsRCu4EZ37qeooPPW()) {
            interstitialAd.pDmbEQWdxEBL8gTGXNeT();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. finish alone closes the screen after showAd.
        showAd();
        finish();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // No rescan happens here. A resumed screen shows the last scan result even if files
        // changed meanwhile.
        populateGrid();
    }

    private void populateGrid() {

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Four columns, one more than the video grid.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 4);
        recyclerView.setHasFixedSize(true);


        recyclerView.setLayoutManager(mLayoutManager);

        // The adapter gets the same list object that onPostExecute fills from the scan.
        DuplicateImageAdapter adapter = new DuplicateImageAdapter(getApplicationContext(), imagePaths);

        recyclerView.setAdapter(adapter);


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            case android.R.id.home:
                // Sends Up through onBackPressed, so Up and back behave the same.
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }


    private class ScanImagesTask extends AsyncTask<Void, Void, ArrayList<String>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The returned dialog is stored so onPostExecute can close it.
            progressDialog = ProgressDialogUtils.show(progressDialog, DuplicatedImages.this);

        }

        @Override
        protected ArrayList<String> doInBackground(Void... params) {

            // The scan fills its own list; the grid's list is only touched on the UI thread.
            ArrayList<String> found = new ArrayList<String>();

            try {
                // Only this folder is passed to DuplicateFinder.
                String targetPath = Environment.getExternalStorageDirectory() + "/WhatsApp/Media/WhatsApp Images/";
                File targetDirector = new File(targetPath);

                Map<String, List<String>> duplicateList = new HashMap<>();

                DuplicateFinder duplicateFinder = new DuplicateFinder();
                // The finder writes its groups into duplicateList. Each value holds the paths
                // grouped under one key.
                duplicateFinder.findDuplicates(duplicateList, targetDirector);

                List<List<String>> listOfListsContainingDuplicates = new ArrayList<>(duplicateList.values());


                for (List<String> list : listOfListsContainingDuplicates) {

                    // Groups of two or more are flattened in map order. For example, groups of
                    // sizes 1, 2 and 3 yield five paths.
                    if (list.size() > 1) {
                        for (String file : list) {
                            found.add(file);
                            Log.d("File: ", file);
                        }
                    }

                }

            } catch (Exception e) {
                // An exception stops the scan. The paths collected until then are still returned.
                e.printStackTrace();
            }


            return found;
        }

        @Override
        protected void onPostExecute(ArrayList<String> found) {
            super.onPostExecute(found);

            // Replaced, not added to, so that a repeated scan drops the old results.
            imagePaths.clear();
            imagePaths.addAll(found);

            // A new adapter is attached so the grid shows the refilled list.
            populateGrid();

            // Guards against a dialog that is missing or already dismissed.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }


        }
    }

}
