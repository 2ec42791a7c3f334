package com.quavalia.etoou.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.quavalia.etoou.interf.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Prepares photos for upload.
 */
public class ImageUtil {

    /**
     * Scales the photo at path down to fit within width x height, keeping its proportions, and
     * writes it as JPEG to Application.scaledImagePath, the file the cloud upload sends. A photo
     * that already fits, or a bound that is not positive, leaves that size unchanged.
     */
    public static void processImage(String path, int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // An unreadable path returns without writing, so any earlier scaledImagePath file stays as
        // it was.
        if (bitmap == null) {
            return;
        }
        if (width > 0 && height > 0) {
            // The smaller ratio fits both bounds. For example, 4000x3000 into 800x800 gives
            // min(0.2, 0.267) = 0.2, so the result is 800x600.
            float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
            // A scale of 1 or more is skipped, so images are never enlarged.
            if (scale < 1f) {
                // max(1, ...) keeps very thin images at least one pixel wide and high.
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
        }
        File file = new File(Application.scaledImagePath);
        file.getParentFile().mkdirs();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 90 on the 0..100 JPEG scale.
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
