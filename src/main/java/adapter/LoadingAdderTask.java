package adapter;

import app.designs.SnapRunnable;

/** Adds the loading row (a null item) at the end of a StickerCategoryAdapter, as SnapRunnable does for any LoadingAdapter. */
public final class LoadingAdderTask extends SnapRunnable {

    public LoadingAdderTask(StickerCategoryAdapter adapter) {
        super(adapter);
    }
}
