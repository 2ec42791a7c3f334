/*
 * Callbacks ImageLoadHandler invokes for a ready position and a loaded bitmap.
 */
package com.quavalia.etoou.util;

import android.graphics.Bitmap;

public interface ImageListener {

    public void onPositionReady(Integer position);

    public void onBitmapLoaded(int position, Bitmap bitmap, String url);
}
