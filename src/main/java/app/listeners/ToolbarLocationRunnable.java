package app.listeners;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

/**
 * Records the scroll container's laid-out Y position as the editor's scrollBaseY.
 */
public final class ToolbarLocationRunnable implements Runnable {
    public final Logo_PosterMAKERActivity activity;

    public ToolbarLocationRunnable(Logo_PosterMAKERActivity activity) {
        this.activity = activity;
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
                // The laid-out Y of the scroll view in its parent is the base that
                // centerScrollView moves it back to.
                posterActivity.scrollBaseY = outer.activity.scrollContainer.getY();
            }
        });
    }
}
