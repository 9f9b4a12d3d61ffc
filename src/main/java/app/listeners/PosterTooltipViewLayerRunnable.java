/*
 * Shows the view-layer intro tooltip, anchored to the static preview image rather than to an
 * instance view. It inflates and styles the hint text, then sets color, position 3, the same
 * animations and non-cancelable behaviour before prepare and show.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

import app.logo.poster.LogoUtils;
import app.tooltip.Tooltip;

public final class PosterTooltipViewLayerRunnable implements Runnable {

   public final Logo_PosterMAKERActivity activity;

   public PosterTooltipViewLayerRunnable(Logo_PosterMAKERActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      // A static field, so it must already hold the current preview view when this runs; the
      // tooltip is anchored to whatever it refers to.
      ImageView anchor = Logo_PosterMAKERActivity.previewImage;
      View tooltipView = this.activity.getLayoutInflater().inflate(R.layout.logo_intro_tooltip_view_layer, null);
      ((TextView)tooltipView.findViewById(R.id.txthint)).setTypeface(LogoUtils.loadMontserratTypeface(this.activity));
      Tooltip tooltip = new Tooltip(this.activity);
      tooltip.contentView = tooltipView;
      tooltip.setBackgroundColor(this.activity.getResources().getColor(R.color.titlecolor));
      tooltip.setAnchor(anchor);
      tooltip.setPosition(3);
      // True-flagged calls give the 1000 ms fade-in from 0.3 to 1.0 alpha; false-flagged ones give
      // the 500 ms fade-out to 0.0.
      tooltip.setMoveAnimation(true, 1000, -600.0F, 100.0F, -50.0F, 50.0F, 0.0F);
      tooltip.setAlphaAnimation(1000, true, 0.3F, 1.0F);
      tooltip.setMoveAnimation(false, 500, -50.0F, 800.0F);
      tooltip.setAlphaAnimation(500, false, 1.0F, 0.0F);
      tooltip.setCancelable(false);
      tooltip.prepare();
      tooltip.show();
   }
}
