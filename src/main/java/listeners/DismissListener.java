/*
 * Holds the activity, but its onDismiss body is empty, so closing the dialog, whether by the user
 * or by code, has no further effect.
 */
package listeners;

import android.app.Activity;
import android.content.DialogInterface;

/** The preview's wait dialog closed: nothing is left to do, the image is already shown. */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Activity activity;

    public DismissListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
