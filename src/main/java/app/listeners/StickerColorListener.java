/*
 * Colour dialog listener that hands a confirmed colour to the editor activity it was built with
 * and ignores cancels.
 */
package app.listeners;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Applies the colour picked in the colour dialog.
 */
public final class StickerColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    public final Logo_PosterMAKERActivity activity;

    public StickerColorListener(Logo_PosterMAKERActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public final void onOk(AmbilWarnaDialog dialog, int color) {
        this.activity.applySelectedColor(color);
    }
}
