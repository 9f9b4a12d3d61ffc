package app.listeners;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

/** Starts dragging the sticker view on the divider. */
public final class StickerDragTaskTwo implements Runnable {
    public final Logo_PosterMAKERActivity activity;

    public StickerDragTaskTwo(Logo_PosterMAKERActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Logo_PosterMAKERActivity activity = this.activity;
        activity.dragStickerView(activity.divider);
    }
}
