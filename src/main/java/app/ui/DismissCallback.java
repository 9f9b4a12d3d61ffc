/*
 * Volley error listener that ignores the error and only dismisses the given dialog, closing
 * LogoSaveClickListener's progress dialog when its direct download fails.
 */
package app.ui;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DismissCallback implements Response.ErrorListener {
    public final ProgressDialog dialog;

    public DismissCallback(ProgressDialog progressDialog) {
        this.dialog = progressDialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.dialog.dismiss();
    }
}
