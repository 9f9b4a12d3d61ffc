/*
 * Clears the image loader's disk cache on whatever thread runs this task, then pauses for 100 ms.
 */
package app.listeners;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.jalnotia.logomaker.app.activity.Logo_SelectBGIMGActivity;

/** Clears the image loader's disk cache; must run off the main thread. */
public final class ClearCacheTask implements Runnable {
    public final Logo_SelectBGIMGActivity activity;

    public ClearCacheTask(Logo_SelectBGIMGActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            Glide glide = Glide.get(this.activity);
            glide.getClass();
            // The guard throws IllegalArgumentException, which the InterruptedException catch does
            // not handle, so starting this task on the main thread throws an exception to the
            // caller.
            if (Util.isOnMainThread()) {
                throw new IllegalArgumentException("You must call this method on a background thread");
            }
            glide.clearDiskCache();
            Thread.sleep(100L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
