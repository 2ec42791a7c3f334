/*
 * Delivers image-loading events to an ImageListener for one fixed list position and URL tag.
 * Message code 1 calls onPositionReady; code 2 passes msg.obj as the Bitmap to onBitmapLoaded
 * along with the tag; any other code is ignored.
 */
package com.quavalia.etoou.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class ImageLoadHandler extends Handler {

    private final ImageListener callback;
    private final int position;
    private final String tag;
    final ImageLoader owner;

    ImageLoadHandler(ImageLoader owner, ImageListener callback, int position, String tag) {
        this.owner = owner;
        this.callback = callback;
        this.position = position;
        this.tag = tag;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                callback.onPositionReady(position);
                break;
            case 2:
                callback.onBitmapLoaded(position, (Bitmap) msg.obj, tag);
                break;
        }
    }
}
