package app.ui;

import android.graphics.drawable.Drawable;

import app.image.load.GlideLoadError;
import app.image.request.ImageLoadListener;

/**
 * Both callbacks return false, so neither the failure nor the drawable is marked handled here.
 */
public final class SilentDrawableListener implements ImageLoadListener<Drawable> {
    @Override
    public final boolean onLoadFailed(GlideLoadError error) {
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource) {
        Drawable drawable = (Drawable) resource;
        return false;
    }
}
