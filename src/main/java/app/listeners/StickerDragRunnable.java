/*
 * Holds an activity and one sticker view so that a later run, for example from a posted message,
 * passes that view to the activity's dragStickerView.
 */
package app.listeners;

import android.view.View;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

public final class StickerDragRunnable implements Runnable {

   public final Logo_PosterMAKERActivity activity;

   public final View stickerView;

   public StickerDragRunnable(Logo_PosterMAKERActivity activity, View sticker) {
      this.activity = activity;
      this.stickerView = sticker;
   }

   @Override
   public void run() {
      this.activity.dragStickerView(stickerView);
   }
}
