package app.listeners;

import android.graphics.Bitmap;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

import errors.GlideLoadError;
import loader.LoadListener;

/**
 * Load callback for one image. Path, name and extension go unchanged to the activity on success.
 */
public final class BitmapRequestListener implements LoadListener<Bitmap> {
    public final Logo_PosterMAKERActivity activity;
    public final String extension;
    public final String name;
    public final String path;

    public BitmapRequestListener(Logo_PosterMAKERActivity logoPosterMAKERActivity, String str, String str2, String str3) {
        this.activity = logoPosterMAKERActivity;
        this.path = str;
        this.name = str2;
        this.extension = str3;
    }

    @Override
    public final boolean onLoadFailed(GlideLoadError glideLoadError) {
        // If dismissing the progress dialog throws, the exception is only logged, so the error
        // dialog still appears.
        try {
            this.activity.dismissProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.activity.showErrorDialog();
        return true;
    }

    @Override
    public final boolean onLoaded(Object obj) {
        // The loaded object is cast to Bitmap before it is handed on.
        this.activity.processAndAddImage(this.path, this.name, (Bitmap) obj, this.extension);
        return false;
    }
}
