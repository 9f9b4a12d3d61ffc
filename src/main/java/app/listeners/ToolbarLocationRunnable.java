package app.listeners;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

/**
 * Records the scroll container's on-screen Y position in both containerY and savedContainerY.
 */
public final class ToolbarLocationRunnable implements Runnable {
    public final Logo_PosterMAKERActivity activity;

    public ToolbarLocationRunnable(Logo_PosterMAKERActivity logoPosterMAKERActivity) {
        this.activity = logoPosterMAKERActivity;
    }

    @Override
    public final void run() {
        // Posting to the view defers the read until the pending UI-thread work, layout included,
        // has run.
        this.activity.scrollContainer.post(new Runnable() {
            @Override
            public final void run() {
                // Stores the container's vertical position on screen
                int[] location = new int[2];
                ToolbarLocationRunnable outer = ToolbarLocationRunnable.this;
                outer.activity.scrollContainer.getLocationOnScreen(location);
                Logo_PosterMAKERActivity posterActivity = outer.activity;
                // location[1] is the Y coordinate, and both fields get the same value.
                posterActivity.savedContainerY = posterActivity.containerY = location[1];
            }
        });
    }
}
