package listeners;

import android.view.View;

/**
 * Setting this makes a view clickable while its clicks do nothing.
 */
public final class EffectsPanelClickListener implements View.OnClickListener {
   @Override
   public void onClick(View view) {
   }
}
