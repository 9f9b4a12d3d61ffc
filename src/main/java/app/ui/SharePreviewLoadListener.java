package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

/**
 * Shares a design loaded from a "thumb" file path. Only the success callback does any work.
 */
public final class SharePreviewLoadListener implements h4.d<Drawable> {
    public final TemplateMenuItemListener menuItemListener;

    public SharePreviewLoadListener(TemplateMenuItemListener menuItemListener) {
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
        Log.e("##", "called 1");
        // Returns true, whereas the listener for the "raw" path returns false.
        return true;
    }
}
