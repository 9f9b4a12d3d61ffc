/*
 * Called when the ad step completes. It hands the package name to MoreShareListener.share, which
 * shows an error toast if that app is missing.
 */
package listeners;

import com.jalnotia.logomaker.app.activity.Logo_PreviewActivity;

import app.utils.ToastUtils;

/** Preview "Hike": sends the image to com.bsb.hike. */
public final class HikeShareListener implements ToastUtils.AdCallback {
    public final Logo_PreviewActivity activity;

    public HikeShareListener(Logo_PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        MoreShareListener.share(activity, "com.bsb.hike");
    }
}
