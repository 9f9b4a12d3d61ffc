package app.ui;

import android.app.ProgressDialog;

import network.DialogHost;
import network.DialogResult;

public final class DialogDismissCallback implements DialogHost.DialogCallback {
    public final ProgressDialog dialog;

    public DialogDismissCallback(ProgressDialog progressDialog) {
        this.dialog = progressDialog;
    }

    @Override // network.DialogHost.DialogCallback
    public final void onResult(DialogResult dialogResult) {
        // Dismisses the dialog whatever the result, so an error also clears it.
        this.dialog.dismiss();
    }
}
