package adapter;

/** Adds the loading row (a null item) at the end of a StickerCategoryAdapter. */
public final class LoadingAdderTask implements Runnable {
    public final StickerCategoryAdapter adapter;

    public LoadingAdderTask(StickerCategoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.items.add(null);
        adapter.notifyItemInserted(adapter.items.size() - 1);
    }
}
