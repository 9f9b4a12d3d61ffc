/*
 * Scroll listener that calls loadMoreCallback once the user scrolls down to within
 * VISIBLE_THRESHOLD items of the end. The loading flag blocks further calls until someone else
 * clears it, so there is one request per page.
 */
package app.scrolling;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.loading.LoadCompleteCallback;

/**
 * Asks for the next page once the last visible item is within a few rows of the end. The flag
 * loading stays set until the caller clears it when the page has been added.
 */
public class EndlessScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Number of items still to come below the last visible one when the next page is requested.
     */
    public static final int VISIBLE_THRESHOLD = 5;
    public final RecyclerView.LayoutManager layoutManager;
    public LoadCompleteCallback loadMoreCallback;
    public boolean loading;

    public EndlessScrollListener(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // GridLayoutManager extends LinearLayoutManager, so both kinds of list land here.
        if (dy <= 0 || loading || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int total = layoutManager.getItemCount();
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // With 20 items, a last visible position of 15 gives 20 <= 20 and triggers; position 14
        // gives 20 <= 19 and does not.
        if (total <= lastVisible + VISIBLE_THRESHOLD) {
            // The flag is set even when no callback is attached, so loading stays blocked until
            // the caller clears it.
            loading = true;
            if (loadMoreCallback != null) {
                loadMoreCallback.onLoadMore();
            }
        }
    }
}
