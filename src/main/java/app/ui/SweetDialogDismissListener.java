/*
 * Stateless click handler that only closes the dialog it is called for, so one instance can serve
 * several dialogs.
 */
package app.ui;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class SweetDialogDismissListener implements SweetAlertDialog.OnSweetClickListener {
    /**
     * Used as the no-network dialog's confirm handler. It closes that dialog with its animation.
     */
    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
    }
}
