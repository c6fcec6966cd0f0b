package com.mob.tools.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the sharing SDK's BitmapHelper: saveBitmap writes the bitmap as a PNG file in the
 * cache dir and returns its path.
 */
public class BitmapHelper {

    public static String saveBitmap(Context context, Bitmap bitmap) throws IOException {
        File dir = new File(context.getCacheDir(), "images");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File file = File.createTempFile("bmp", ".png", dir);
        OutputStream out = new FileOutputStream(file);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new IOException("PNG encoding failed");
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }
}
