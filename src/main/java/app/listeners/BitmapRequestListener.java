package app.listeners;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

/**
 * Load callback for one image. Path, name and extension go unchanged to the activity on success.
 * Glide calls back on its own thread, so the activity's view work is posted to the UI thread.
 */
public final class BitmapRequestListener implements RequestListener<Bitmap> {
    public final Logo_PosterMAKERActivity activity;
    public final String extension;
    public final String name;
    public final String path;

    public BitmapRequestListener(Logo_PosterMAKERActivity activity, String path, String name, String extension) {
        this.activity = activity;
        this.path = path;
        this.name = name;
        this.extension = extension;
    }

    @Override
    public final boolean onLoadFailed(GlideException error, Object model, Target<Bitmap> target, boolean isFirstResource) {
        this.activity.runOnUiThread(() -> {
        // If dismissing the progress dialog throws, the exception is only logged, so the error
        // dialog still appears.
        try {
            this.activity.dismissProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.activity.showErrorDialog();
        });
        return true;
    }

    @Override
    public final boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        this.activity.runOnUiThread(() -> this.activity.processAndAddImage(this.path, this.name, bitmap, this.extension));
        return false;
    }
}
