/*
 * Makes a blurred copy of a bitmap on a worker thread by shrinking it to a sixteenth of each side
 * with filtering and scaling it back to full size. It then hands the copy to the image view on the
 * main thread, and leaves the view as it was when there is no result.
 */
package tasks;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

/**
 * Blurs the canvas background off the UI thread (a box blur made by shrinking the bitmap and
 * scaling it back up) and shows the result in the editor's blur image, over the background.
 */
public final class BlurTask extends AsyncTask<String, Void, Bitmap> {
    private final Bitmap source;
    private final ImageView target;

    public BlurTask(Activity activity, Bitmap source, ImageView target) {
        this.source = source;
        this.target = target;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        if (source == null || source.getWidth() == 0 || source.getHeight() == 0) {
            return null;
        }
        // Integer division gives 0 for sides under 16 px, so Math.max keeps at least 1; for
        // example, a 10x40 bitmap shrinks to 1x2.
        int w = Math.max(1, source.getWidth() / 16);
        int h = Math.max(1, source.getHeight() / 16);
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
    }

    @Override
    protected void onPostExecute(Bitmap blurred) {
        if (blurred != null && target != null) {
            target.setImageBitmap(blurred);
        }
    }
}
