package app.ui;

import android.os.Handler;

import app.designs.BgImageAdapter;
import app.designs.NotifyAdapterTask;
import app.loading.LoadCompleteCallback;

public final class DelayedRefreshCallback implements LoadCompleteCallback {
    public final LogoOverlayFragment fragment;

    public DelayedRefreshCallback(LogoOverlayFragment logoOverlayFragment) {
        this.fragment = logoOverlayFragment;
    }

    @Override // loading.LoadCompleteCallback
    public final void onLoadMore() {
        LogoOverlayFragment logoOverlayFragment = this.fragment;
        BgImageAdapter adapter = logoOverlayFragment.adapter;
        // new Handler() binds to the calling thread's looper, so this must run on a looper thread.
        new Handler().post(new NotifyAdapterTask(adapter));
        new Handler().postDelayed(new RemoveLoadingItemTask(logoOverlayFragment), 3000L);
    }
}
