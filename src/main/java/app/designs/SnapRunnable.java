package app.designs;

/** Adds the loading row (a null item) at the end of a LoadingAdapter. */
public class SnapRunnable implements Runnable {
    public final LoadingAdapter adapter;

    public SnapRunnable(LoadingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.items.add(null);
        adapter.notifyItemInserted(adapter.items.size() - 1);
    }
}
