/*
 * Called when the ad step completes. It hands the package name to MoreShareListener.share, which
 * shows an error toast if that app is not installed.
 */
package listeners;

import com.jalnotia.logomaker.app.activity.Logo_PreviewActivity;

import app.utils.ToastUtils;

/** Preview "Facebook": sends the image to com.facebook.katana. */
public final class FacebookShareListener implements ToastUtils.AdCallback {
    public final Logo_PreviewActivity activity;

    public FacebookShareListener(Logo_PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        MoreShareListener.share(activity, "com.facebook.katana");
    }
}
