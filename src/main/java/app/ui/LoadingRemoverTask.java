/*
 * Runs once a page finishes loading: it removes the placeholder row at the end of the sticker
 * adapter, asks the data provider for more items, and refreshes the list. It clears the scroll
 * listener's loading flag last, so another page can be requested after this one.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import adapter.StickerCategoryAdapter;

public final class LoadingRemoverTask implements Runnable {
    public final StickerPanelFragment fragment;

    public LoadingRemoverTask(StickerPanelFragment panel) {
        this.fragment = panel;
    }

    @Override
    public final void run() {
        // drop the trailing loading row, then load the next page
        StickerCategoryAdapter stickerAdapter = this.fragment.stickerAdapter;
        // Assumes the list is not empty; an empty list throws IndexOutOfBoundsException.
        stickerAdapter.items.remove(stickerAdapter.items.size() - 1);
        // After removal the size equals the old last index, so with 10 items, index 9 is removed
        // and notifyItemRemoved(9) is sent.
        stickerAdapter.notifyItemRemoved(stickerAdapter.items.size());
        RecyclerView.Adapter adapter = this.fragment.stickerAdapter;
        this.fragment.dataProvider.loadMore();
        adapter.notifyDataSetChanged();
        this.fragment.stickerAdapter.notifyDataSetChanged();
        this.fragment.scrollListener.loading = false;
    }
}
