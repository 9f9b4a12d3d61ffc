/*
 * The work is a static call on Logo_PosterMAKERActivity, so it acts on the state that class holds
 * rather than on a particular instance.
 */
package align;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

import app.utils.ToastUtils;

/** After the ad: centres the selected texts. */
public final class AlignCenterListener implements ToastUtils.AdCallback {
    private final Logo_PosterMAKERActivity activity;

    public AlignCenterListener(Logo_PosterMAKERActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        Logo_PosterMAKERActivity.alignCenterText();
    }
}
