/*
 * Crops a loaded picture to a fixed rectangle inside Glide's pipeline and reuses a pooled bitmap
 * for the result. The rectangle also defines the cache key, equality and hash, so two instances
 * with the same bounds share cached results.
 */
package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that keeps the rectangle left, top, right, bottom (pixels of the loaded
 * picture, clamped to it) and drops the rest.
 */
public class CropTransformation extends BitmapTransformation {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public CropTransformation(Context context, int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        // Clamping keeps at least one pixel on each axis. For example, a 100x80 source with bounds
        // -10, 20, 150, 20 gives l 0, t 20, r 100, b 21, so the result is 100x1.
        int l = Math.max(0, Math.min(left, source.getWidth() - 1));
        int t = Math.max(0, Math.min(top, source.getHeight() - 1));
        int r = Math.max(l + 1, Math.min(right, source.getWidth()));
        int b = Math.max(t + 1, Math.min(bottom, source.getHeight()));
        // A null source config falls back to ARGB_8888, so the pool always gets a valid config.
        Bitmap result = pool.get(r - l, b - t, source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(source, new Rect(l, t, r, b), new Rect(0, 0, r - l, b - t), null);
        return result;
    }

    /**
     * Any change to the crop fields must show up here, because the disk cache, equals and hashCode
     * all use this string.
     */
    public String key() {
        return "sticker.CropTransformation(" + left + "," + top + "," + right + "," + bottom + ")";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CropTransformation && ((CropTransformation) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
