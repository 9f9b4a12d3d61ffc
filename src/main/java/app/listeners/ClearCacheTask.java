package app.listeners;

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
            l3.c_2 loader = l3.c_2.c(this.activity);
            loader.getClass();
            if (l4.i_2.g()) {
                throw new IllegalArgumentException("You must call this method on a background thread");
            }
            loader.c.f.a().clear();
            Thread.sleep(100L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
