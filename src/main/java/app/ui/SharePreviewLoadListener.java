/*
 * Glide listener for sharing a saved design whose path contains "thumb". When the image is ready
 * it takes the bitmap, turns it into a Uri with ImportFragment.bitmapToUri and passes that Uri to
 * the fragment's shareImage.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class SharePreviewLoadListener implements RequestListener<Drawable> {
    public final TemplateMenuItemListener menuItemListener;

    public SharePreviewLoadListener(TemplateMenuItemListener menuItemListener) {
        this.menuItemListener = menuItemListener;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable obj, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Only a BitmapDrawable works here; any other Drawable type makes this cast throw.
        Bitmap bitmap = ((BitmapDrawable) obj).getBitmap();
        TemplateMenuClickListener clickListener = menuItemListener.clickListener;
        ImportFragment imagesFragment = clickListener.holder.fragment;
        Uri uri = ImportFragment.bitmapToUri(imagesFragment, imagesFragment.getActivity(), bitmap);
        clickListener.holder.fragment.shareImage(uri);
        Log.e("##", "called 1");
        // Returning true tells Glide the resource is handled, so Glide does not set it on the
        // target view.
        return true;
    }
}
