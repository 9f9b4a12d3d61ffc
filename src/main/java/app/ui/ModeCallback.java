package app.ui;

import m2.TaskSession;
import z2.ConnectivityUtils;

public final class ModeCallback implements TaskSession.TaskListener {
   public final CategoryFragment onResult;

   public ModeCallback(CategoryFragment fragment) {
      this.onResult = fragment;
   }

   @Override
   public final void onTaskDone(final TaskSession session) {
      // Set on every completion, whether or not a connection is available.
      session.setCancellable(true);
      // Offline, neither the load nor the refresh runs; only the message shows.
      if (ConnectivityUtils.isConnected()) {
         this.onResult.loadContent();
         this.onResult.refreshLayers();
      } else {
         this.onResult.showOfflineMessage();
      }
   }
}
