package com.quavalia.etoou.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.quavalia.etoou.interf.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

    /**
     * Scales the photo at path down to fit within width x height, keeping its proportions, and
     * writes it as JPEG to Application.scaledImagePath, the file the cloud upload sends. A photo
     * that already fits, or a bound that is not positive, leaves that size unchanged.
     */
    public static void processImage(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        float scale = 1f;
        if (width > 0 && height > 0 && options.outWidth > 0 && options.outHeight > 0) {
            scale = Math.min(1f, Math.min((float) width / options.outWidth, (float) height / options.outHeight));
        }
        int sample = 1;
        while (scale < 1f && options.outWidth * scale * sample * 2 <= options.outWidth
                && options.outHeight * scale * sample * 2 <= options.outHeight) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return;
        }
        int targetWidth = Math.max(1, Math.round(bitmap.getWidth() * scale * sample));
        int targetHeight = Math.max(1, Math.round(bitmap.getHeight() * scale * sample));
        if (targetWidth != bitmap.getWidth() || targetHeight != bitmap.getHeight()) {
            bitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
        }
        File file = new File(Application.scaledImagePath);
        file.getParentFile().mkdirs();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
