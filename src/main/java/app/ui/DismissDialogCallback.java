/*
 * Volley error listener that closes the given progress dialog when a request fails, so the dialog
 * does not stay on screen.
 */
package app.ui;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DismissDialogCallback implements Response.ErrorListener {
   public final ProgressDialog dialog;

   public DismissDialogCallback(ProgressDialog progressDialog) {
      this.dialog = progressDialog;
   }

   @Override
   public final void onErrorResponse(VolleyError result) {
      this.dialog.dismiss();
   }
}
