/*
 * Two roles over one cast target: an Rx boolean sets a background list fragment's premium flag,
 * and an ad completion asks the poster activity to request gallery permissions.
 */
package app.listeners;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

import io.reactivex.rxjava3.functions.Consumer;
import app.ui.BackgroundListFragment;
import app.utils.ToastUtils;

public final class PosterSettingsCallback implements ToastUtils.AdCallback, Consumer<Object> {

   public final Object target;

   public PosterSettingsCallback(Object target) {
      this.target = target;
   }

   @Override
   public void accept(Object value) {
      ((BackgroundListFragment)this.target).isPremium = (Boolean)value;
   }

   @Override
   public void onComplete() {
      ((Logo_PosterMAKERActivity)this.target).requestGalleryPermissions();
   }
}
