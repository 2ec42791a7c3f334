package com.quavalia.etoou.util;

import android.content.Context;
import android.os.Handler;

class ImageLoadTask implements Runnable {

    private final Handler handler;
    private final Context context;
    private final int position;
    private final String imageUrl;
    final ImageLoader owner;

    ImageLoadTask(ImageLoader owner, Context context, String imageUrl, Handler handler, int position) {
        this.owner = owner;
        this.context = context;
        this.imageUrl = imageUrl;
        this.handler = handler;
        this.position = position;
    }


    @SuppressWarnings("ConstantConditions")
    @Override
    public void run() {
        // Blocks until owner.lock is notified; ready is checked under the lock, so a notify cannot
        // slip in between the check and the wait. After an interrupt it falls through, and the
        // ready check below then skips loading.
        synchronized (owner.lock) {
            if (!owner.ready) {
                try {
                    owner.lock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // With autoLoad set and the position inside the range, both branches run, so loadImage can
        // be called twice.
        if (owner.ready && owner.autoLoad) {
            owner.loadImage(context, imageUrl, handler);
        }
        // The range is inclusive at both ends.
        if (owner.ready && position <= owner.rangeEnd && position >= owner.rangeStart) {
            owner.loadImage(context, imageUrl, handler);
        }
    }
}
