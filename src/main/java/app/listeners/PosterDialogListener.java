package app.listeners;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

/**
 * Applies the colour picked in the colour dialog.
 */
public final class PosterDialogListener implements qi.g_2.a_2 {
    public final Logo_PosterMAKERActivity activity;

    public PosterDialogListener(Logo_PosterMAKERActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void a(int color) {
        this.activity.applySelectedColor(color);
    }
}
