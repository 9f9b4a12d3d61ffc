/*
 * Finishes one load-more cycle on BackgroundFragment's thumbnail list: it drops the trailing
 * placeholder row, lets the provider append the next page, and reopens the scroll listener for
 * another request.
 */
package app.ui;

import app.designs.LoadingAdapter;

/**
 * Runs 3000 ms after BackgroundFragment's list asked for more: removes the loading row, lets the
 * data provider load the next page and lets the scroll listener ask again.
 */
public final class LoadMoreRemoveTask implements Runnable {
    public final BackgroundFragment fragment;

    public LoadMoreRemoveTask(BackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        LoadingAdapter adapter = fragment.thumbnailAdapter;
        // Assumes the last item is the loading row; on an empty list the index is -1 and remove
        // throws.
        adapter.items.remove(adapter.items.size() - 1);
        // After the removal, size() equals the old index of the removed row: 11 items become 10,
        // so row 10 is reported as removed.
        adapter.notifyItemRemoved(adapter.items.size());
        fragment.dataProvider.loadMore();
        adapter.notifyDataSetChanged();
        fragment.scrollListener.loading = false;
    }
}
