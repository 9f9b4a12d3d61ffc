/*
 * Builds and shows an intro hint tooltip anchored to the editor's spacing tab layout. It inflates
 * the hint layout, sets the Montserrat typeface on its text, then sets the Tooltip's color,
 * anchor, position, animations and cancelability before prepare and show.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

import app.logo.poster.LogoUtils;
import app.tooltip.Tooltip;

public final class PosterTooltipMoreOptionRunnable implements Runnable {

   public final Logo_PosterMAKERActivity activity;

   public PosterTooltipMoreOptionRunnable(Logo_PosterMAKERActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      LinearLayout anchor = this.activity.spacingTabLayout;
      View tooltipView = this.activity.getLayoutInflater().inflate(R.layout.logo_intro_tooltip_more_option, null);
      ((TextView)tooltipView.findViewById(R.id.txthint)).setTypeface(LogoUtils.loadMontserratTypeface(this.activity));
      Tooltip tooltip = new Tooltip(this.activity);
      tooltip.contentView = tooltipView;
      tooltip.setBackgroundColor(this.activity.getResources().getColor(R.color.titlecolor));
      tooltip.setAnchor(anchor);
      tooltip.setPosition(0);
      // The calls flagged true set a 1000 ms animation fading alpha from 0.3 to 1.0, which reads
      // as the entrance. The calls flagged false set a 500 ms one fading from 1.0 to 0.0, the
      // exit.
      tooltip.setMoveAnimation(true, 1000, -600.0F, 100.0F, -50.0F, 50.0F, 0.0F);
      tooltip.setAlphaAnimation(1000, true, 0.3F, 1.0F);
      tooltip.setMoveAnimation(false, 500, -50.0F, 800.0F);
      tooltip.setAlphaAnimation(500, false, 1.0F, 0.0F);
      tooltip.setCancelable(false);
      tooltip.prepare();
      tooltip.show();
   }
}
