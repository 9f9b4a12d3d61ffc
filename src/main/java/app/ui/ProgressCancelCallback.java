package app.ui;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class ProgressCancelCallback implements SweetAlertDialog.OnSweetClickListener {
    /**
     * Used as the no-network dialog's confirm handler. It calls b(false) on that dialog.
     */
    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
    }
}
