package app.listeners;

import android.view.View;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

/**
 * Each click flips the poster editor between mainContainer and backgroundLayout2.
 */
public final class ViewToggleClickListener implements View.OnClickListener {
    public final Logo_PosterMAKERActivity activity;

    public ViewToggleClickListener(Logo_PosterMAKERActivity logoPosterMAKERActivity) {
        this.activity = logoPosterMAKERActivity;
    }

    @Override
    public void onClick(View view) {
        Logo_PosterMAKERActivity logoPosterMAKERActivity = this.activity;
        int i = logoPosterMAKERActivity.currentPosition;
        // Switches between the two containers; any other position is ignored
        if (i == 0) {
            // Position 1 means backgroundLayout2 is showing and position 0 means mainContainer is
            // showing.
            logoPosterMAKERActivity.currentPosition = 1;
            logoPosterMAKERActivity.backgroundLayout2.setVisibility(View.VISIBLE);
            logoPosterMAKERActivity.containerU0.setVisibility(View.GONE);
        } else if (i == 1) {
            logoPosterMAKERActivity.currentPosition = 0;
            logoPosterMAKERActivity.containerU0.setVisibility(View.VISIBLE);
            logoPosterMAKERActivity.backgroundLayout2.setVisibility(View.GONE);
        }
    }
}
