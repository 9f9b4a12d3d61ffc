/*
 * Called when the ad step completes. The offset change itself is done by the editor's
 * decreaseShadowY, so whatever step size and limits apply are found there.
 */
package listeners;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

import app.utils.ToastUtils;

/** After the ad: moves the selected texts' shadow up (the editor's top arrow). */
public final class ShadowTopListener implements ToastUtils.AdCallback {
    private final Logo_PosterMAKERActivity activity;

    public ShadowTopListener(Logo_PosterMAKERActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.decreaseShadowY();
    }
}
