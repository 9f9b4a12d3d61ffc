/*
 * Passes the adapter up unchanged and inherits run, so post it on the UI thread, where the insert
 * notification must happen.
 */
package adapter;

import app.designs.AddLoadingRowTask;

/** Adds the loading row (a null item) at the end of a StickerCategoryAdapter, as AddLoadingRowTask does for any LoadingAdapter. */
public final class LoadingAdderTask extends AddLoadingRowTask {

    public LoadingAdderTask(StickerCategoryAdapter adapter) {
        super(adapter);
    }
}
