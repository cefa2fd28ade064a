/*
 * Backs a pager with one page per file in a video array. Each page is inflated from a layout and
 * shows a small thumbnail of its video. A tap hands the file to another app through a FileProvider
 * content URI with a view intent, and shows a toast when no app can take it.
 */
package com.zalvevo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;

import remove.whatsapp.duplicates.R;

public class VideoPagerAdapter extends PagerAdapter {
    Activity activity;
    File[] videoFiles;
    LayoutInflater inflater;

    VideoPagerAdapter(Activity activity, File[] videoFiles) {
        this.activity = activity;
        this.videoFiles = videoFiles;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null array would throw here; an empty one gives a pager with no pages.
        return videoFiles.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The key object is the page view itself, so this is an identity check; the cast needs the
        // layout's root to be a LinearLayout.
        return view == ((LinearLayout) o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Declare Variables
        ImageView videoItem;

        View itemView = inflater.inflate(R.layout.viewpager_item_video, container,
                false);

        // Locate ImageView in viewpager_item_video.xml
        videoItem = itemView.findViewById(R.id.videoItem);

        // The thumbnail is decoded synchronously as each page is built; if the video cannot be
        // read the result is null and the image is left empty.
        Bitmap bitmapThumbnail = ThumbnailUtils.createVideoThumbnail(videoFiles[position].getAbsolutePath(),MediaStore.Images.Thumbnails.MINI_KIND);

        videoItem.setImageBitmap(bitmapThumbnail);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The authority is the package name plus ".provider" and must match a registered
                // FileProvider, or getUriForFile throws.
                Uri uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName()+".provider",videoFiles[position]);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The grants let the receiving app open the content URI without file permissions
                // of its own.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setDataAndType(uri,"video/*");
                try{
                    activity.startActivity(intent);
                }catch (ActivityNotFoundException ex){
                    Toast.makeText(activity, "No application found to open this file.", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Add viewpager_item_video.xml to ViewPager
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Remove viewpager_item_video.xml from ViewPager
        container.removeView((LinearLayout) object);

    }

}
