package app.listeners;

import android.util.Log;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

/**
 * Sets the text background colour picked in the colour dialog and logs a cancel.
 */
public final class PosterDialogLogListenerTwo implements qi.g_2.a_2 {
    public final Logo_PosterMAKERActivity activity;

    public PosterDialogLogListenerTwo(Logo_PosterMAKERActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
        Log.e("PosterMAKERActivity", "onCancel: ");
    }

    @Override
    public final void a(int color) {
        this.activity.setTextBackgroundColor(color);
    }
}
