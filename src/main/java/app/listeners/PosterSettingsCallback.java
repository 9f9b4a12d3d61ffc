package app.listeners;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

import app.rx.ValueConsumer;
import app.ui.BackgroundListFragment;
import app.utils.ToastUtils;

/**
 * target must be a BackgroundListFragment for accept and a Logo_PosterMAKERActivity for onComplete.
 */
public final class PosterSettingsCallback implements ToastUtils.AdCallback, ValueConsumer {

   public final Object target;

   public PosterSettingsCallback(Object target) {
      this.target = target;
   }

   /**
    * Only stores the flag. No adapter refresh follows.
    */
   @Override
   public void accept(Object value) {
      ((BackgroundListFragment)this.target).isLocked = (Boolean)value;
   }

   @Override
   public void onComplete() {
      ((Logo_PosterMAKERActivity)this.target).requestGalleryPermissions();
   }
}
