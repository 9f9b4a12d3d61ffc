package app.listeners;

import android.view.View;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

/**
 * Each click flips the poster editor between containerU0 and backgroundLayout2.
 */
public final class ViewToggleClickListener implements View.OnClickListener {
    public final Logo_PosterMAKERActivity activity;

    public ViewToggleClickListener(Logo_PosterMAKERActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int position = activity.currentPosition;
        // Switches between the two containers; any other position is ignored
        if (position == 0) {
            // Position 1 means backgroundLayout2 is showing and position 0 means containerU0 is
            // showing.
            activity.currentPosition = 1;
            activity.backgroundLayout2.setVisibility(View.VISIBLE);
            activity.containerU0.setVisibility(View.GONE);
        } else if (position == 1) {
            activity.currentPosition = 0;
            activity.containerU0.setVisibility(View.VISIBLE);
            activity.backgroundLayout2.setVisibility(View.GONE);
        }
    }
}
