/*
 * Full-screen view of one duplicate WhatsApp image, with a delete action. onCreate rebuilds the
 * duplicate list by scanning on the main thread, or uses the "paths" extra when the caller sends
 * one. It then takes the entry at the "realid" index and decodes that file into the ImageView.
 * Choosing YES in the delete dialog deletes currentPath from disk, requests a media scan of that
 * path, and finishes the activity.
 */
package com.zalvevo;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import com.zalvevo.adapter.DuplicateImageAdapter;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import remove.whatsapp.duplicates.R;

public class FullImageDuplicate extends AppCompatActivity {

    /**
     * Starts as this screen's own scan result and may be replaced by the caller's list. The YES
     * handler hands it to an adapter.
     */
    ArrayList<String> imagePaths;
    /**
     * currentPath is the file shown and the file deleted. position keeps the index as the raw
     * extra string and is parsed wherever it is used.
     */
    String currentPath, position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.gallery_fullimage);

        imagePaths = new ArrayList<>();

        // This scan runs inside onCreate on the main thread, unlike the grid screens, which use an
        // AsyncTask. A large folder therefore delays the first frame.
        String targetPath = Environment.getExternalStorageDirectory() + "/WhatsApp/Media/WhatsApp Images/";
        File targetDirector = new File(targetPath);

        Map<String, List<String>> duplicateList = new HashMap<>();

        DuplicateFinder duplicateFinder = new DuplicateFinder();
        duplicateFinder.findDuplicates(duplicateList, targetDirector);

        List<List<String>> listOfListsContainingDuplicates = new ArrayList<>(duplicateList.values());


        // Uses the same filter as the grid screens: only groups of two or more paths are kept.
        for (List<String> list : listOfListsContainingDuplicates) {

            if (list.size() > 1) {
                for (String file : list) {
                    imagePaths.add(file);
                    Log.d("File: ", file);
                }
            }

        }


        Intent i = getIntent();
        // "realid" is a string extra holding a decimal index into the list of the screen that sent
        // it. Its "paths" take the place of the rebuilt list, which no longer matches the grid once
        // the grid has deleted a file.
        position = i.getStringExtra("realid");
        if (i.hasExtra("paths")) {
            imagePaths = i.getStringArrayListExtra("paths");
        }

        // If "realid" is missing, parseInt receives null and throws NumberFormatException. An
        // index at or past the list size makes get throw. Either way the activity fails to start.
        currentPath = imagePaths.get(Integer.parseInt(position));
        Log.d("wow", currentPath);

        File f1 = new File(currentPath);
        // A path that no longer exists leaves the ImageView unchanged instead of failing.
        if (f1.exists()) {
            Bitmap myBitmap = BitmapFactory.decodeFile(f1.getAbsolutePath());
            ImageView myImage = findViewById(R.id.gallery_fullimg);
            myImage.setImageBitmap(myBitmap);

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.delete, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_delete) {

            AlertDialog.Builder dialog = new AlertDialog.Builder(FullImageDuplicate.this);
            dialog.setTitle("Confirm Delete...");
            dialog.setMessage("Are you sure you want delete this?");

            String yes = "YES";
            String no = "NO";

            // All deletion work happens only after YES. NO only shows a toast and closes the
            // dialog.
            dialog.setPositiveButton(yes, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {

                    // This adapter is created only to call removeItem with the index, and it is
                    // never attached to a view.
                    DuplicateImageAdapter adapter = new DuplicateImageAdapter(getApplicationContext(), imagePaths);

                    // Parsed again from the same string that onCreate used to pick currentPath.
                    adapter.removeItem(Integer.parseInt(position));
                    imagePaths.remove(position);

                    //delete the image from the file system
                    File fdelete = new File(currentPath);
                    File fileto = new File(Environment.getExternalStorageDirectory() + "/WhatsApp/Media/WhatsApp Images/");

                    try {

                        FileUtils.copyFileToDirectory(fdelete, fileto);


                    } catch (IOException e) {

                        e.printStackTrace();
                    }

                    // The log reads "deleted: true" or "deleted: false". When delete() returns
                    // false, the file stays on disk and no toast is shown.
                    boolean deleted = fdelete.delete();
                    String delete = "deleted: " + deleted;

                    Log.v("log_tag", delete);


                    // The scan is requested whether or not the delete succeeded, and with the
                    // image/jpg type for any file. The callback only logs the path.
                    MediaScannerConnection.scanFile(getApplicationContext(), new String[]{currentPath}, new String[]{"image/jpg"}, new MediaScannerConnection.MediaScannerConnectionClient() {
                        public void onMediaScannerConnected() {
                        }

                        public void onScanCompleted(String path, Uri uri) {
                            Log.d("Image path: ", path);
                        }
                    });

                    if (deleted) {
                        Toast.makeText(FullImageDuplicate.this, "File Deleted", Toast.LENGTH_SHORT).show();
                    }


                    // Runs after YES in every case, including when delete returned false, and
                    // returns to the previous screen.
                    finish();
                }
            });
            dialog.setNegativeButton(no, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    Toast.makeText(getApplicationContext(), "You clicked on NO", Toast.LENGTH_SHORT).show();
                    // cancel closes the dialog and leaves this activity open on the same image.
                    dialog.cancel();

                }
            });

            dialog.show();
            // show returns before the user answers, so the item counts as handled at once.
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }

    }

}
