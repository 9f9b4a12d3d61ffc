/*
 * Handles the retry button of a SweetAlertDialog that CategoryFragment shows. It closes the
 * dialog, then either reloads the content or shows the offline message again, depending on
 * connectivity at the moment of the click.
 */
package app.ui;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.network.ConnectivityUtils;

public final class RetryClickListener implements SweetAlertDialog.OnSweetClickListener {
   public final CategoryFragment fragment;

   public RetryClickListener(CategoryFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(final SweetAlertDialog dialog) {
      // The dialog closes on every click, whether or not a connection is available.
      dialog.dismissWithAnimation();
      // Offline, neither the load nor the refresh runs; only the message shows.
      if (ConnectivityUtils.isConnected()) {
         this.fragment.loadContent();
         this.fragment.refreshList();
      } else {
         this.fragment.showOfflineMessage();
      }
   }
}
