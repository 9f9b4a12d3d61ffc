package app.ui;

import android.app.ProgressDialog;
import c3.DialogHost;
import c3.DialogResult;

public final class DismissDialogCallback implements DialogHost.DialogCallback {
   public final ProgressDialog dialog;

   public DismissDialogCallback(ProgressDialog progressDialog) {
      this.dialog = progressDialog;
   }

   @Override
   public final void onFinished(DialogResult result) {
      // Runs for every result, so success and failure both close the progress dialog.
      this.dialog.dismiss();
   }
}
