package com.syrelio.driver.module.amap.assist;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Bitmap helpers for the map icons.
 */
public class ImageUtil {

    /**
     * A copy of the bitmap with every pixel's alpha scaled to number percent (0 fully
     * transparent, 100 unchanged); null for a null bitmap.
     */
    public static Bitmap getTransparentBitmap(Bitmap sourceImg, int number) {
        if (sourceImg == null) {
            return null;
        }
        int alphaPercent = Math.max(0, Math.min(100, number));
        int width = sourceImg.getWidth();
        int height = sourceImg.getHeight();
        int[] argb = new int[width * height];
        sourceImg.getPixels(argb, 0, width, 0, 0, width, height);
        for (int i = 0; i < argb.length; i++) {
            int alpha = Color.alpha(argb[i]) * alphaPercent / 100;
            argb[i] = (alpha << 24) | (argb[i] & 0x00FFFFFF);
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }
}
