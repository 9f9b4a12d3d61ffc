/*
 * Finishes one paging step of a sticker list. It removes the adapter's last item, asks the
 * fragment's data provider for more, refreshes the list and clears the scroll listener's loading
 * flag so another page can be requested.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.designs.StickerAdapter;

import com.jalnotia.logomaker.app.poster_builder.Logo_BG_Image;

import java.util.ArrayList;

public final class RemoveLoadingRunnable implements Runnable {
    public final StickerCategoryFragment fragment;

    public RemoveLoadingRunnable(StickerCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        StickerAdapter bgAdapter = fragment.bgAdapter;
        // Drop the trailing loading item before the next page is added.
        int position = bgAdapter.items.size() - 1;
        ArrayList<Logo_BG_Image> items = bgAdapter.items;
        // The list must not be empty; with no items the index is -1 and remove throws.
        items.remove(position);
        // size() now equals the removed index: five items become four, and index 4 is reported.
        bgAdapter.notifyItemRemoved(items.size());
        RecyclerView.Adapter adapter = fragment.bgAdapter;
        fragment.dataProvider.loadMore();
        adapter.notifyDataSetChanged();
        fragment.bgAdapter.notifyDataSetChanged();
        fragment.scrollListener.loading = false;
    }
}
