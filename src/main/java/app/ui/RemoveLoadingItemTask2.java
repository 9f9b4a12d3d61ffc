/*
 * Ends one page load of a BackgroundCategoryFragment list: it removes the trailing loading item,
 * asks the data provider for more, refreshes the adapter and clears the scroll listener's loading
 * flag.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.designs.BgImageAdapter;
import com.jalnotia.logomaker.app.poster_builder.Logo_BG_Image;

import java.util.ArrayList;

public final class RemoveLoadingItemTask2 implements Runnable {
    public final BackgroundCategoryFragment owner;

    public RemoveLoadingItemTask2(BackgroundCategoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        BackgroundCategoryFragment categoryFragment = owner;
        BgImageAdapter adapter = categoryFragment.adapter;

        // drop the trailing loading placeholder
        ArrayList<Logo_BG_Image> items = adapter.items;
        // Assumes the placeholder is last: with 21 items, index 20 is removed and size becomes 20,
        // which is the position notified next. An empty list would throw.
        items.remove(items.size() - 1);
        adapter.notifyItemRemoved(items.size());

        RecyclerView.Adapter recyclerAdapter = categoryFragment.adapter;
        categoryFragment.dataProvider.loadMore();
        recyclerAdapter.notifyDataSetChanged();
        categoryFragment.adapter.notifyDataSetChanged();
        // Cleared last, so the scroll listener can start another load only after this one has
        // finished.
        categoryFragment.scrollListener.loading = false;
    }

}
