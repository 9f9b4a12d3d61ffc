package app.listeners;

import android.view.View;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

/**
 * Holds the activity and one sticker view until run calls dragStickerView with them.
 */
public final class StickerDragRunnableAlt implements Runnable {

   public final Logo_PosterMAKERActivity view;

   public final View stickerView;

   public StickerDragRunnableAlt(Logo_PosterMAKERActivity activity, View sticker) {
      this.view = activity;
      this.stickerView = sticker;
   }

   @Override
   public void run() {
      this.view.dragStickerView(stickerView);
   }
}
