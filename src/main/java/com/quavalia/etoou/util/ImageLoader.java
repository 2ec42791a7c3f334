package com.quavalia.etoou.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.LruCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads list images by url: from memory, else from the file cache (StringUtil.buildCachePath),
 * else on a worker thread (ImageLoadTask) that downloads the file and reports the bitmap to the
 * ImageListener through ImageLoadHandler (message 2).
 */
public class ImageLoader {

    // Read by ImageLoadTask: a task waits on lock while ready is false, then loads when autoLoad
    // is set or its position lies in rangeStart..rangeEnd.
    boolean ready = true;
    boolean autoLoad = true;
    final Object lock = new Object();
    int rangeStart = 0;
    int rangeEnd = 0;

    /**
     * Capped at one eighth of the heap limit, counted in bytes through sizeOf. For example, a 256
     * MB limit allows 32 MB of bitmaps.
     */
    private final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>(
            (int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            // Bytes per row times rows. This must be in the same unit as the cap above.
            return value.getRowBytes() * value.getHeight();
        }
    };

    /**
     * Returns the bitmap at once when it is cached; otherwise returns null and starts a load whose
     * result reaches callback.onBitmapLoaded. Call it on the UI thread.
     */
    public Bitmap loadBitmap(Context context, int position, String url, ImageListener callback) {
        Bitmap bitmap = memoryCache.get(url);
        if (bitmap != null) {
            return bitmap;
        }
        // The cache file name comes from the url, so the same url always finds the same file.
        File file = new File(StringUtil.buildCachePath(url));
        if (file.exists()) {
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            // A file that fails to decode falls through to a fresh download, which overwrites it.
            if (bitmap != null) {
                memoryCache.put(url, bitmap);
                return bitmap;
            }
        }
        Handler handler = new ImageLoadHandler(this, callback, position, url);
        new Thread(new ImageLoadTask(this, context, url, handler, position)).start();
        return null;
    }

    /**
     * Runs on a worker thread. Sends message 2 with the bitmap once it is loaded; a failed
     * download sends nothing.
     */
    void loadImage(Context context, String url, Handler handler) {
        // Checked again because another task may have loaded this url since the caller missed it.
        Bitmap bitmap = memoryCache.get(url);
        if (bitmap == null) {
            bitmap = download(url, new File(StringUtil.buildCachePath(url)));
        }
        if (bitmap != null) {
            memoryCache.put(url, bitmap);
            // what = 2 and obj = the bitmap, as ImageLoadHandler expects.
            handler.sendMessage(handler.obtainMessage(2, bitmap));
        }
    }

    private Bitmap download(String url, File file) {
        HttpURLConnection connection = null;
        InputStream input = null;
        OutputStream output = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            connection.setDoInput(true);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            input = connection.getInputStream();
            // Creates the cache directory on first use.
            file.getParentFile().mkdirs();
            output = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            int size;
            while ((size = input.read(buffer)) != -1) {
                output.write(buffer, 0, size);
            }
            // Closing and clearing output here marks the copy as complete, so the finally block
            // keeps the file.
            output.close();
            output = null;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap == null) {
                // Not an image: drop the file so the next bind tries again.
                file.delete();
            }
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
                // output is still set only when the copy broke off. The partial file is deleted so
                // that a later bind does not decode it.
                if (output != null) {
                    output.close();
                    file.delete();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
