package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/** Stand-in for the image loader: decodes the file at the path, scaled to the size asked. */
public class e_2 {

    private String path;
    private int width, height;

    public static e_2 pDmbEQWdxEBL8gTGXNeT(Context context) {
        return new e_2();
    }

    public e_2 PmAsRCu4EZ37qeooPPW(String path) {
        this.path = path;
        return this;
    }

    public e_2 PmAsRCu4EZ37qeooPPW(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public void PmAsRCu4EZ37qeooPPW(ImageView view) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        view.setImageBitmap(bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, width, height, true));
    }
}
