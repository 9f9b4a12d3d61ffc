/*
 * Volley error listener for setupViews' image download; it closes the wait dialog without a
 * message to the user and without a retry.
 */
package app.ui;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DialogDismissErrorListener implements Response.ErrorListener {
    public final ProgressDialog dialog;

    public DialogDismissErrorListener(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        dialog.dismiss();
    }
}
