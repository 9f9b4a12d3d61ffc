/*
 * Colour dialog listener for the editor's shadow colour: a cancel only writes a log line, and OK
 * passes the picked colour to the editor class.
 */
package app.listeners;

import android.util.Log;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Sets the shadow colour picked in the colour dialog and logs a cancel.
 */
public final class ShadowColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    public final Logo_PosterMAKERActivity activity;

    public ShadowColorListener(Logo_PosterMAKERActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(AmbilWarnaDialog dialog) {
        Log.e("PosterMAKERActivity", "onCancel: ");
    }

    @Override
    public final void onOk(AmbilWarnaDialog dialog, int color) {
        this.activity.getClass();
        // setShadowColor is called on the class, not through the held activity, so the colour does
        // not depend on which instance this listener was built with.
        Logo_PosterMAKERActivity.setShadowColor(color);
    }
}
