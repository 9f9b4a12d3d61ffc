package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

/**
 * Shares a design loaded from a "raw" Uri path. It uses the same steps as
 * SharePreviewLoadListener.
 */
public final class SharePreviewRawLoadListener implements h4.d<Drawable> {
    public final TemplateMenuItemListener menuItemListener;

    public SharePreviewRawLoadListener(TemplateMenuItemListener menuItemListener) {
        this.menuItemListener = menuItemListener;
    }

    @Override
    public final boolean b(r3.p_2 e) {
        return false;
    }

    @Override
    public final boolean e(Object obj) {
        // Assumes the loaded drawable is a BitmapDrawable. Any other type throws a
        // ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) (Drawable) obj).getBitmap();
        TemplateMenuItemListener menuItemListener = this.menuItemListener;
        TemplateMenuClickListener clickListener = menuItemListener.clickListener;
        ImportFragment imagesFragment = clickListener.holder.fragment;
        Uri uri = ImportFragment.bitmapToUri(imagesFragment, imagesFragment.k(), bitmap);
        clickListener.holder.fragment.shareImage(uri);
        Log.e("##", "called 2");
        // Returns false, whereas the listener for the "thumb" path returns true.
        return false;
    }
}
