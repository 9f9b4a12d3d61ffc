/*
 * Deletes a text sticker when its delete handle is clicked: the sticker's zoom animation plays on
 * its text and background views, and the sticker leaves its parent only when that animation ends.
 * Meanwhile its controls are hidden and the activity behind touchCallback hides its sticker and
 * text layouts.
 */
package app.sticker;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

public final class DeleteClickListener implements View.OnClickListener {
   public final TextStickerView sticker;


   public DeleteClickListener(TextStickerView sticker) {
      this.sticker = sticker;
   }


   @Override
   public void onClick(View view) {
      // The parent is read now, while the sticker is still attached, so it can be used for the
      // removal at animation end.
      var parent = (ViewGroup) sticker.getParent();

      // Remove the sticker from its parent once the zoom animation has finished
      sticker.zoomAnimation.setAnimationListener(new Animation.AnimationListener() {
         @Override
         public final void onAnimationEnd(Animation animation) {
            parent.removeView(sticker);

         }

         @Override
         public final void onAnimationRepeat(Animation animation) {
         }

         @Override
         public final void onAnimationStart(Animation animation) {
         }
      });

      sticker.textView.startAnimation(sticker.zoomAnimation);

      sticker.backgroundView.startAnimation(sticker.zoomAnimation);

      sticker.firstAnimation = true;

      sticker.setControlsVisible(false);


      var callback = sticker.touchCallback;
      if (callback != null) {
         ((Logo_PosterMAKERActivity) callback).hideStickerAndTextLayouts();
      }

   }
}
