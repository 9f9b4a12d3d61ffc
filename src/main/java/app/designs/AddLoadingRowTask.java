/*
 * A Runnable so it can be posted to the UI thread. The null item is what makes the adapter report
 * view type 1 for the new last position.
 */
package app.designs;

/** Adds the loading row (a null item) at the end of a LoadingAdapter. */
public class AddLoadingRowTask implements Runnable {
    public final LoadingAdapter adapter;

    public AddLoadingRowTask(LoadingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.items.add(null);
        // Notifying the exact new position, e.g. 5 when the list grows from 5 to 6 items, animates
        // one insert instead of refreshing the whole list.
        adapter.notifyItemInserted(adapter.items.size() - 1);
    }
}
