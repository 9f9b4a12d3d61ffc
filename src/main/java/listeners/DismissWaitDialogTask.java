/*
 * Can run on any thread, since the dismissal itself is posted to the UI thread.
 */
package listeners;

import android.app.Activity;
import android.app.ProgressDialog;

/** Runs on a worker thread while the preview opens; the image is already shown, so it closes the wait dialog on the UI thread. */
public final class DismissWaitDialogTask implements Runnable {
    public final Activity activity;
    public final ProgressDialog dialog;

    public DismissWaitDialogTask(Activity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        activity.runOnUiThread(() -> {
            // Skips the dismissal when the dialog is already closed or the activity is finishing,
            // at which point its window may be gone.
            if (dialog.isShowing() && !activity.isFinishing()) {
                dialog.dismiss();
            }
        });
    }
}
