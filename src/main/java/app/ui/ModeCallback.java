package app.ui;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.network.ConnectivityUtils;

public final class ModeCallback implements SweetAlertDialog.OnSweetClickListener {
   public final CategoryFragment onResult;

   public ModeCallback(CategoryFragment fragment) {
      this.onResult = fragment;
   }

   @Override
   public final void onClick(final SweetAlertDialog session) {
      // Set on every completion, whether or not a connection is available.
      session.dismissWithAnimation();
      // Offline, neither the load nor the refresh runs; only the message shows.
      if (ConnectivityUtils.isConnected()) {
         this.onResult.loadContent();
         this.onResult.refreshLayers();
      } else {
         this.onResult.showOfflineMessage();
      }
   }
}
