/*
 * Called when the ad step completes. The offset change itself is done by the editor's
 * decreaseShadowX, so whatever step size and limits apply are found there.
 */
package listeners;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

import app.utils.ToastUtils;

/** After the ad: moves the selected texts' shadow left (the left arrow). */
public final class ShadowLeftListener implements ToastUtils.AdCallback {
    private final Logo_PosterMAKERActivity activity;

    public ShadowLeftListener(Logo_PosterMAKERActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.decreaseShadowX();
    }
}
