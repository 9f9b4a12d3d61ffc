package app.listeners;

import android.view.View;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

/**
 * Holds the activity and one sticker view until run calls dragStickerView with them.
 */
public final class StickerDragRunnable implements Runnable {

   public final Logo_PosterMAKERActivity view;

   public final View stickerView;

   public StickerDragRunnable(Logo_PosterMAKERActivity activity, View image) {
      this.view = activity;
      this.stickerView = image;
   }

   @Override
   public void run() {
      this.view.dragStickerView(stickerView);
   }
}
