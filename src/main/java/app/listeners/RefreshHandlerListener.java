/*
 * Handles a load-more request from the background list in two steps posted to the current thread's
 * looper: first adding a loading row to the adapter, then running the next-page task after a
 * delay.
 */
package app.listeners;

import android.os.Handler;

import com.jalnotia.logomaker.app.activity.Logo_SelectBGIMGActivity;

import app.loading.LoadCompleteCallback;
import app.designs.LoadingAdapter;
import app.designs.AddLoadingRowTask;

/** Posts an adapter update, then removes the loading item after three seconds. */
public final class RefreshHandlerListener implements LoadCompleteCallback {
    public final Logo_SelectBGIMGActivity activity;

    public RefreshHandlerListener(Logo_SelectBGIMGActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        LoadingAdapter loadingAdapter = activity.adapter;
        loadingAdapter.getClass();
        // The row is added on the next loop turn instead of inside this callback, and the next
        // page is loaded 3000 ms later.
        new Handler().post(new AddLoadingRowTask(loadingAdapter));
        new Handler().postDelayed(new LoadNextPageTask(activity), 3000L);
    }
}
