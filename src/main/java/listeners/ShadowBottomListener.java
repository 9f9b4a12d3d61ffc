/*
 * Called when the ad step completes. The offset change itself is done by the editor's
 * increaseShadowOffset, so whatever step size and limits apply are found there.
 */
package listeners;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

import app.utils.ToastUtils;

/** After the ad: moves the selected texts' shadow down (the bottom arrow). */
public final class ShadowBottomListener implements ToastUtils.AdCallback {
    private final Logo_PosterMAKERActivity activity;

    public ShadowBottomListener(Logo_PosterMAKERActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.increaseShadowOffset();
    }
}
