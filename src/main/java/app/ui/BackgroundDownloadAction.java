/*
 * Ad completion callback that, once it fires, starts the download of the LogoDownloadClickListener
 * it holds.
 */
package app.ui;

import app.utils.ToastUtils;

/** Runs the background download of a LogoDownloadClickListener once the interstitial is over. */
public final class BackgroundDownloadAction implements ToastUtils.AdCallback {
    public final LogoDownloadClickListener listener;
    public final int position;

    public BackgroundDownloadAction(LogoDownloadClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onComplete() {
        // The download is started only from this callback, so it runs after the ad flow reports
        // that it is done.
        listener.download();
    }
}
