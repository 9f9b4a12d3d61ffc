/*
 * Color-picker result handler for the poster editor. On OK it hides the color panel and builds a
 * solid bitmap of the picked color, sized to the current background image. It then resets the
 * related editor fields and sets the bitmap as the canvas background. Cancel changes nothing.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

import app.logo.poster.LogoUtils;
import app.imaging.BitmapUtils;
import yuku.ambilwarna.AmbilWarnaDialog;

public final class ViewColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    private final Logo_PosterMAKERActivity activity;

    public ViewColorListener(Logo_PosterMAKERActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOk(AmbilWarnaDialog dialog, int selectedColor) {

        if (activity.colorPanel.getVisibility() == View.VISIBLE) {
            activity.colorPanel.startAnimation(activity.slideDownAnimation);
            activity.colorPanel.setVisibility(View.GONE);
        }
        activity.backgroundLayout.setVisibility(View.VISIBLE);
        // The 720x1280 source is only a uniform fill. It is resized to the background image's
        // size, so a 1080x1080 background gives a 1080x1080 result.
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(selectedColor);
        Log.e("PosterMAKERActivity", "updateViewColor: ");

        try {

            // If backgroundImage is null, the NullPointerException is printed and the canvas is
            // not updated, though the panels above have already been toggled.
            activity.canvasHeight = activity.backgroundImage.getHeight();

            activity.canvasWidth2 = activity.backgroundImage.getWidth();
            Bitmap background = BitmapUtils.resizeBitmap(bitmap, (int) activity.canvasWidth2, (int) activity.canvasHeight);
            LogoUtils.cachedBitmap = background;
            activity.imageLoaded = false;

            activity.aspectRatioText = "";
            activity.imagePath = "Temp_Path";
            activity.fontName = "";

            activity.setCanvasBitmap("nonCreated", background);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onCancel(AmbilWarnaDialog dialog) {
    }
}
