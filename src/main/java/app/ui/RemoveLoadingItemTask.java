package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnotia.logomaker.app.poster_builder.Logo_BG_Image;

import java.util.ArrayList;

import app.designs.BgImageAdapter;

public final class RemoveLoadingItemTask implements Runnable {
    public final LogoOverlayFragment fragment;

    public RemoveLoadingItemTask(LogoOverlayFragment logoOverlayFragment) {
        this.fragment = logoOverlayFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LogoOverlayFragment logoOverlayFragment = this.fragment;
        BgImageAdapter adapter = logoOverlayFragment.adapter;
        ArrayList<Logo_BG_Image> arrayList = adapter.items;
        arrayList.remove(arrayList.size() - 1);
        // After removal, size() equals the removed item's old index. With 10 items, index 9 is
        // reported.
        adapter.notifyItemRemoved(arrayList.size());
        RecyclerView.Adapter recyclerAdapter = logoOverlayFragment.adapter;
        logoOverlayFragment.dataProvider.loadMore();
        recyclerAdapter.notifyDataSetChanged();
        logoOverlayFragment.adapter.notifyDataSetChanged();
        // isLoading is cleared only after the data is refreshed.
        logoOverlayFragment.scrollListener.loading = false;
    }
}
