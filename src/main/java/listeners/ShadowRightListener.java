/*
 * Called when the ad step completes. The offset change itself is done by the editor's
 * increaseShadowX, so whatever step size and limits apply are found there.
 */
package listeners;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

import app.utils.ToastUtils;

/** After the ad: moves the selected texts' shadow right (the right arrow). */
public final class ShadowRightListener implements ToastUtils.AdCallback {
    private final Logo_PosterMAKERActivity activity;

    public ShadowRightListener(Logo_PosterMAKERActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.increaseShadowX();
    }
}
