package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.designs.BgImageAdapter;
import com.jalnotia.logomaker.app.poster_builder.Logo_BG_Image;

import java.util.ArrayList;

public final class RemoveLoadingItemTask2 implements Runnable {
    public final LogoOverlayFragment owner;

    public RemoveLoadingItemTask2(LogoOverlayFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LogoOverlayFragment logoGridFragment = owner;
        BgImageAdapter adapter = logoGridFragment.adapter;

        // drop the trailing loading placeholder
        ArrayList<Logo_BG_Image> items = adapter.items;
        // Assumes the last item is the loading placeholder. An empty list throws
        // IndexOutOfBoundsException here.
        items.remove(items.size() - 1);
        // After the removal, the list size equals the index of the item that was removed.
        adapter.notifyItemRemoved(items.size());

        RecyclerView.Adapter recyclerAdapter = logoGridFragment.adapter;
        logoGridFragment.dataProvider.loadMore();
        recyclerAdapter.notifyDataSetChanged();
        logoGridFragment.adapter.notifyDataSetChanged();
        // Cleared last, so the scroll listener treats loading as finished only after the data is
        // refreshed.
        logoGridFragment.scrollListener.loading = false;
    }

}
