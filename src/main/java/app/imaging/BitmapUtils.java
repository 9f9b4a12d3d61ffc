/*
 * Static bitmap helpers for unit conversion, sample and target sizing, Uri resolution and opening,
 * decoding at reduced size, scaling and layering one bitmap over another. decodeScaledBitmap
 * chains open and calculateInSampleSize, and scaleBitmap works out the fitting size and passes it
 * to resizeBitmap.
 */
package app.imaging;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.TypedValue;

import java.io.IOException;
import java.io.InputStream;

/** Bitmap helpers of the editor and the screens around it. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        // The float from applyDimension is cast, so the fraction is dropped rather than rounded;
        // 1.5 dp on a density of 1.5 gives 2.25 and returns 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** The power-of-two sample size that brings the larger side down to about maxSide. */
    public static int calculateInSampleSize(int width, int height, int maxSide) {
        int sample = 1;
        // Doubling continues while half the next sample still reaches maxSide. For 4000x3000 and
        // 1000: 4000/2 is 2000, giving 2; 4000/4 is 1000, giving 4; 4000/8 is 500, so the loop
        // stops at 4. A maxSide of zero or less always returns 1.
        while (maxSide > 0 && Math.max(width, height) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        return sample;
    }

    /** outWidth and outHeight of width x height scaled so that its larger side is maxSide. */
    public static BitmapFactory.Options getScaledDimensions(int width, int height, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // For 400x200 and maxSide 100 the scale is 0.25, so the options hold 100x50; the Math.max
        // calls below keep each side at least 1.
        float scale = (float) maxSide / Math.max(width, height);
        options.outWidth = Math.max(1, Math.round(width * scale));
        options.outHeight = Math.max(1, Math.round(height * scale));
        return options;
    }

    /** The file path of a file or media Uri, or the Uri's own path when no file is known. */
    public static String getPathFromUri(Context context, Uri uri) {
        // Only content Uris are looked up in the media store; any failure of the query falls
        // through to uri.getPath().
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                    return cursor.getString(0);
                }
            } catch (RuntimeException ignored) {
                // not a media Uri
            }
        }
        return uri.getPath();
    }

    /**
     * The bitmap scaled, keeping its aspect ratio, to the largest size that fits in width x height;
     * null when there is no bitmap or no size.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0 || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return null;
        }
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        // Fitting 400x200 into 100x100 takes the smaller ratio, 0.25, and resizes to 100x50, so
        // neither side goes past its bound.
        return resizeBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)));
    }

    /** The bitmap scaled to exactly width x height; null when there is no bitmap or no size. */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Decodes the image at uri, sampled down so that its larger side stays near maxSide. */
    public static Bitmap decodeScaledBitmap(Uri uri, Context context, int maxSide) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // The first pass reads only the image size into bounds and decodes no pixels.
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(uri, context)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = calculateInSampleSize(bounds.outWidth, bounds.outHeight, maxSide);
        // The stream is opened a second time because the bounds pass has already read the first
        // one.
        try (InputStream in = open(uri, context)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /** Opens the file of a plain path or file Uri, else asks the content resolver. */
    public static InputStream open(Uri uri, Context context) throws IOException {
        // A Uri with no scheme is taken as a plain file path.
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return new java.io.FileInputStream(uri.getPath());
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            // The content resolver may return null instead of throwing, so that case becomes an
            // IOException for the caller.
            throw new IOException("cannot open " + uri);
        }
        return in;
    }

    /** A copy of base with top drawn over it at base's size (the watermark layer). */
    public static Bitmap mergeBitmaps(Bitmap base, Bitmap top) {
        // The result always has base's size and ARGB_8888, whatever the config of base; base must
        // not be null.
        Bitmap result = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(base, 0, 0, null);
        if (top != null) {
            // The null source rectangle takes all of top and stretches it to base's full bounds,
            // so a smaller or larger overlay still covers the whole image.
            canvas.drawBitmap(top, null, new Rect(0, 0, base.getWidth(), base.getHeight()), null);
        }
        return result;
    }
}
