/*
 * Runs once the next page may be loaded: drops the placeholder row at the end of the adapter's
 * list, has the page loader append more entries, refreshes the adapter and clears the scroll
 * listener's loading flag so the next page can be asked for.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnotia.logomaker.app.activity.Logo_SelectBGIMGActivity;

import app.designs.LoadingAdapter;

/** Removes the trailing loading item, loads more entries and refreshes the list. */
public final class LoadNextPageTask implements Runnable {
    public final Logo_SelectBGIMGActivity activity;

    public LoadNextPageTask(Logo_SelectBGIMGActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LoadingAdapter loadingAdapter = activity.adapter;
        // After the removal the list size equals the removed row's old index, which is why size()
        // is passed to notifyItemRemoved.
        loadingAdapter.items.remove(loadingAdapter.items.size() - 1);
        loadingAdapter.notifyItemRemoved(loadingAdapter.items.size());
        RecyclerView.Adapter<?> adapter = activity.adapter;
        activity.pageLoader.loadMore();
        adapter.notifyDataSetChanged();
        activity.adapter.notifyDataSetChanged();
        // Clearing the flag last lets EndlessScrollListener trigger again only after the new
        // entries are in the adapter.
        activity.scrollListener.loading = false;
    }
}
