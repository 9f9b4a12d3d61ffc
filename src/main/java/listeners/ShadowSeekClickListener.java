package listeners;

import android.view.View;

/**
 * Setting this makes a view clickable while its clicks do nothing.
 */
public final class ShadowSeekClickListener implements View.OnClickListener {
   @Override
   public void onClick(View view) {
   }
}
