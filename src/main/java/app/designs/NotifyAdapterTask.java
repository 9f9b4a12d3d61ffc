/*
 * Does for BgImageAdapter what AddLoadingRowTask does for LoadingAdapter, which it can't reuse
 * because BgImageAdapter is not a LoadingAdapter.
 */
package app.designs;

/** Adds the loading row (a null item) at the end of a BgImageAdapter. */
public final class NotifyAdapterTask implements Runnable {
    public final BgImageAdapter adapter;

    public NotifyAdapterTask(BgImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.items.add(null);
        // Post this to the UI thread, where notifyItemInserted must be called.
        adapter.notifyItemInserted(adapter.items.size() - 1);
    }
}
