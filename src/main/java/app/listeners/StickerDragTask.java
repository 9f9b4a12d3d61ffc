/*
 * Runs the activity's sticker drag on its divider view when the task is executed.
 */
package app.listeners;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

/** Starts dragging the sticker view on the divider. */
public final class StickerDragTask implements Runnable {
    public final Logo_PosterMAKERActivity activity;

    public StickerDragTask(Logo_PosterMAKERActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.dragStickerView(activity.divider);
    }
}
