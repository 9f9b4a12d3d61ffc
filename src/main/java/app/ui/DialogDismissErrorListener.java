package app.ui;

import android.app.ProgressDialog;

/**
 * Closes the non-cancelable progress dialog when the image request fails, so the screen stays
 * usable; no error is shown.
 */
public final class DialogDismissErrorListener implements c3.q_2.a_2 {
    public final ProgressDialog dialog;

    public DialogDismissErrorListener(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void a(c3.u_2 error) {
        dialog.dismiss();
    }
}
