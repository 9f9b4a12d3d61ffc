package app.listeners;

import android.view.View;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

/**
 * Each click flips the poster editor between shadowColorLayout and shadowOffsetLayout.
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
            // Position 1 means shadowOffsetLayout is showing and position 0 means shadowColorLayout is
            // showing.
            activity.currentPosition = 1;
            activity.shadowOffsetLayout.setVisibility(View.VISIBLE);
            activity.shadowColorLayout.setVisibility(View.GONE);
        } else if (position == 1) {
            activity.currentPosition = 0;
            activity.shadowColorLayout.setVisibility(View.VISIBLE);
            activity.shadowOffsetLayout.setVisibility(View.GONE);
        }
    }
}
