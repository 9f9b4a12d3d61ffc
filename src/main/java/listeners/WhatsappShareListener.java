/*
 * Called when the ad step completes. It hands the package name to MoreShareListener.share, which
 * shows an error toast if that app is not installed.
 */
package listeners;

import com.jalnotia.logomaker.app.activity.Logo_PreviewActivity;

import app.utils.ToastUtils;

/** Preview "WhatsApp": sends the image to com.whatsapp. */
public final class WhatsappShareListener implements ToastUtils.AdCallback {
    public final Logo_PreviewActivity activity;

    public WhatsappShareListener(Logo_PreviewActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        MoreShareListener.share(activity, "com.whatsapp");
    }
}
