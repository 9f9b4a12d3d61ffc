/*
 * Handles a tap on a filter list item by decoding that item's drawable, showing the editor's
 * alphaImage and setting the bitmap on it. The drawable comes from LogoUtils.originalFilterIds at
 * the tapped position. If the full decode runs out of memory, it reads only the image size and
 * derives a sample size from the smaller side of posterLayout. It then decodes the drawable again
 * at that reduced size.
 */
package app.listeners;

import android.graphics.BitmapFactory;
import android.view.View;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

import callbacks.RecyclerItemClickListener;
import app.logo.poster.LogoUtils;
import app.imaging.BitmapUtils;

public final class BitmapLoadCallback implements RecyclerItemClickListener.OnItemClickListener {
    public final Logo_PosterMAKERActivity activity;

    public BitmapLoadCallback(Logo_PosterMAKERActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        // The position indexes the array directly, so a position past its end throws
        // ArrayIndexOutOfBoundsException.
        int resId = LogoUtils.originalFilterIds[position];
        this.activity.alphaImage.setVisibility(View.VISIBLE);
        this.activity.alphaImage.setVisibility(View.VISIBLE);
        try {
            this.activity.alphaImage.setImageBitmap(BitmapFactory.decodeResource(this.activity.getResources(), resId));
        } catch (OutOfMemoryError e) {
            // Retry with a downsampled bitmap sized to the canvas
            e.printStackTrace();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this pass fills outWidth and outHeight without
            // allocating pixels.
            BitmapFactory.decodeResource(this.activity.getResources(), resId, options);
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            // The target is the smaller posterLayout side; for example, a 1080 by 1350 layout
            // gives 1080.
            decodeOptions.inSampleSize = BitmapUtils.calculateInSampleSize(options.outWidth, options.outHeight, this.activity.posterLayout.getWidth() < this.activity.posterLayout.getHeight() ? this.activity.posterLayout.getWidth() : this.activity.posterLayout.getHeight());
            options.inJustDecodeBounds = false;
            this.activity.alphaImage.setImageBitmap(BitmapFactory.decodeResource(this.activity.getResources(), resId, decodeOptions));
        }
    }
}
