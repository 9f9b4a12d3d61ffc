/*
 * Called when the ad step completes. The navigation itself is done by a fresh CallbackHolder built
 * around this activity, which handles it in its own onComplete.
 */
package listeners;

import com.jalnotia.logomaker.app.activity.Logo_PreviewActivity;

import app.listeners.CallbackHolder;
import app.utils.ToastUtils;

/** Preview "Home": back to the main screen in a fresh task, as the back key does. */
public final class HomeListener implements ToastUtils.AdCallback {
    public final Logo_PreviewActivity activity;

    public HomeListener(Logo_PreviewActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        new CallbackHolder(activity).onComplete();
    }
}
