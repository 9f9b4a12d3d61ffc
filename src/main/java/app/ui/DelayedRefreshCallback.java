/*
 * On load-more, queues an adapter refresh and, 3000 ms later, a RemoveLoadingItemTask for the same
 * fragment.
 */
package app.ui;

import android.os.Handler;

import app.designs.BgImageAdapter;
import app.designs.NotifyAdapterTask;
import app.loading.LoadCompleteCallback;

public final class DelayedRefreshCallback implements LoadCompleteCallback {
    public final BackgroundCategoryFragment fragment;

    public DelayedRefreshCallback(BackgroundCategoryFragment categoryFragment) {
        this.fragment = categoryFragment;
    }

    @Override // loading.LoadCompleteCallback
    public final void onLoadMore() {
        BackgroundCategoryFragment categoryFragment = this.fragment;
        BgImageAdapter adapter = categoryFragment.adapter;
        // new Handler() binds to the calling thread's looper, so onLoadMore must run on a thread
        // that has one.
        new Handler().post(new NotifyAdapterTask(adapter));
        new Handler().postDelayed(new RemoveLoadingItemTask(categoryFragment), 3000L);
    }
}
