/*
 * Delayed step posted by DelayedRefreshCallback: drops the adapter's last item, asks the data
 * provider for more, refreshes the list and clears the scroll listener's loading flag.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnotia.logomaker.app.poster_builder.Logo_BG_Image;

import java.util.ArrayList;

import app.designs.BgImageAdapter;

public final class RemoveLoadingItemTask implements Runnable {
    public final BackgroundCategoryFragment fragment;

    public RemoveLoadingItemTask(BackgroundCategoryFragment categoryFragment) {
        this.fragment = categoryFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BackgroundCategoryFragment categoryFragment = this.fragment;
        BgImageAdapter adapter = categoryFragment.adapter;
        ArrayList<Logo_BG_Image> arrayList = adapter.items;
        // Requires a non-empty list, or remove(-1) throws. With 11 items index 10 is removed and
        // the size becomes 10, which is the index passed to notifyItemRemoved.
        arrayList.remove(arrayList.size() - 1);
        adapter.notifyItemRemoved(arrayList.size());
        RecyclerView.Adapter recyclerAdapter = categoryFragment.adapter;
        categoryFragment.dataProvider.loadMore();
        recyclerAdapter.notifyDataSetChanged();
        categoryFragment.adapter.notifyDataSetChanged();
        categoryFragment.scrollListener.loading = false;
    }
}
