/*
 * Static helpers for the poster editor, with no shared call order. Three methods write bitmaps as
 * PNG files, two under dot-prefixed folders in the public DCIM directory and one at a path the
 * caller gives. Other helpers look up resource strings and the app's version code, build a tiled
 * pattern bitmap sized by a seek bar, and load the bundled font. loadScaledBitmap decodes a
 * content URI with BitmapUtils sampling and sizing and ExifUtils rotation. The drawable id tables
 * and the two static bitmap fields are process-wide state that any caller can read or replace.
 */
package app.logo.poster;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.widget.SeekBar;
import android.widget.Toast;

import com.jalnotia.logomaker.app.Logo_Application;
import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;

import b1.ExifUtils;
import app.imaging.BitmapUtils;

/**
 * <h1>LogoUtils</h1>
 * LogoUtils Class<br>
 */
public final class LogoUtils {

    /* save sticker raw image */
    public static String saveRawBitmap(Bitmap bitmap) {
        /* get DCIM dir */
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

        /* append my dir */
        File myDir = new File(dir, ".Poster Maker Stickers/category1");

        /* make the directories */
        myDir.mkdirs();

        /* get current time as timestamp */
        long tsLong = System.currentTimeMillis();

        /* prevents name collision */
        String fname = "raw1-" + tsLong + ".png";

        /* create sticker file in local storage */
        File file = new File(myDir, fname);

        /* get its absolute path */
        String path = file.getAbsolutePath();

        /* if file exists, delete it */
        if (file.exists()) {
            // A file with the same millisecond name is replaced; delete's result is ignored, and
            // FileOutputStream would truncate an existing file anyway.
            file.delete();
        }

        // Any exception while opening, compressing or closing goes to the catch below, so the path
        // is returned only after the stream has closed.
        try {
            /* save bitmap */
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect on the output; compress's
            // own boolean result is discarded.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            // The path was taken before writing, so it names the file just written, inside the
            // category1 folder.
            return path;
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("testing", "Exception" + e.getMessage());
        }
        // Failure is reported as an empty string, while saveThumbnail reports failure as null.
        return "";
    }

    /* save my designs thumbnail */
    public static String saveThumbnail(Logo_PosterMAKERActivity activity, Bitmap bitmap) {
        /* get DCIM dir */
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

        /* append my dir */
        File myDir = new File(dir, ".Poster Maker Stickers/Mydesigns");

        /* make the directories */
        myDir.mkdirs();

        /* get current time as timestamp */
        long tsLong = System.currentTimeMillis();

        /* prevents name collision */
        String fname = "thumb-" + tsLong + ".png";

        /* create sticker file in local storage */
        File file = new File(myDir, fname);

        /* if file exists, delete */
        if (file.exists()) {
            // Same replacement rule as saveRawBitmap: a file with the same name is removed before
            // writing.
            file.delete();
        }

        // Errors while opening, compressing or closing the stream all go to the catch below.
        try {
            /* save bitmap */
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            // The path is returned once the stream is closed, whatever compress returned.
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("MAINACTIVITY", "Exception" + e.getMessage());
            // The error toast uses the activity's resources, so this path has to run on a thread
            // that can show a Toast.
            Toast.makeText(activity, activity.getResources().getString(R.string.save_err),
                    Toast.LENGTH_SHORT).show();
            // null, not an empty string, marks failure here.
            return null;
        }
    }

    /* save bitmap to a destination path */
    public static boolean saveBitmapToPath(Logo_PosterMAKERActivity activity, Bitmap bitmap, String path) {

        // The PNG is written from a mutable copy in the source's config, and only that copy is
        // recycled below, so the caller's bitmap stays usable after the call.
        Bitmap mutableFrameBitmap = bitmap.copy(bitmap.getConfig(), true);

        // No directories are created, so a path whose parent folder is missing makes createNewFile
        // throw and the method returns false.
        File file = new File(path);
        FileOutputStream out;
        // flag carries compress's result, so true means the encoder reported success and the
        // stream then flushed and closed without an exception.
        boolean flag = false;

        try {
            /* create sticker file in local storage */
            if (!file.exists()) {
                /* if file does not exist, create one */
                file.createNewFile();
            }

            /* save frame */
            out = new FileOutputStream(file);
            flag = mutableFrameBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();

            // The copy is recycled only on the success path, after the stream is closed.
            mutableFrameBitmap.recycle();

            /* update media store */
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            // The media-scan broadcast goes out whatever compress returned; the caller learns that
            // result only from this return value.
            return flag;
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("testing", "Exception" + e.getMessage());
            // Any exception, such as a missing folder or a failed write, gives false after the
            // stack trace and message are logged.
            return false;
        }
    }

    /* thumbnail filter drawable ids */
    public static final int[] thumbnailFilterIds = {
            R.drawable.logo_thumbnail_filter_1,
            R.drawable.logo_thumbnail_filter_2,
            R.drawable.logo_thumbnail_filter_3,
            R.drawable.logo_thumbnail_filter_4,
            R.drawable.logo_thumbnail_filter_5,
            R.drawable.logo_thumbnail_filter_6,
            R.drawable.logo_thumbnail_filter_7,
            R.drawable.logo_thumbnail_filter_8,
            R.drawable.logo_thumbnail_filter_9,
            R.drawable.logo_thumbnail_filter_10,
            R.drawable.logo_thumbnail_filter_11,
            R.drawable.logo_thumbnail_filter_12,
            R.drawable.logo_thumbnail_filter_13,
            R.drawable.logo_thumbnail_filter_14,
            R.drawable.logo_thumbnail_filter_15,
            R.drawable.logo_thumbnail_filter_16,
            R.drawable.logo_thumbnail_filter_17,
            R.drawable.logo_thumbnail_filter_18,
            R.drawable.logo_thumbnail_filter_19,
            R.drawable.logo_thumbnail_filter_20,
            R.drawable.logo_thumbnail_filter_21,
            R.drawable.logo_thumbnail_filter_22,
            R.drawable.logo_thumbnail_filter_23,
            R.drawable.logo_thumbnail_filter_24,
            R.drawable.logo_thumbnail_filter_25,
            R.drawable.logo_thumbnail_filter_26,
            R.drawable.logo_thumbnail_filter_27,
            R.drawable.logo_thumbnail_filter_28,
            R.drawable.logo_thumbnail_filter_29,
            R.drawable.logo_thumbnail_filter_30,
            R.drawable.logo_thumbnail_filter_31,
            R.drawable.logo_thumbnail_filter_32,
            R.drawable.logo_thumbnail_filter_33,
            R.drawable.logo_thumbnail_filter_34,
            R.drawable.logo_thumbnail_filter_35,
            R.drawable.logo_thumbnail_filter_36,
            R.drawable.logo_thumbnail_filter_37,
            R.drawable.logo_thumbnail_filter_38,
            R.drawable.logo_thumbnail_filter_39,
            R.drawable.logo_thumbnail_filter_40,
            R.drawable.logo_thumbnail_filter_41,
            R.drawable.logo_thumbnail_filter_42,
            R.drawable.logo_thumbnail_filter_43,
            R.drawable.logo_thumbnail_filter_44,
            R.drawable.logo_thumbnail_filter_45};

    /**
     * Holds 45 ids, the same count as thumbnailFilterIds, in the same numbered order from 1 to 45,
     * so index i points to entry i+1 in both tables.
     */
    public static final int[] originalFilterIds = {R.drawable.logo_filter_original_1,
            R.drawable.logo_filter_original_2,
            R.drawable.logo_filter_original_3,
            R.drawable.logo_filter_original_4,
            R.drawable.logo_filter_original_5,
            R.drawable.logo_filter_original_6,
            R.drawable.logo_filter_original_7,
            R.drawable.logo_filter_original_8,
            R.drawable.logo_filter_original_9,
            R.drawable.logo_filter_original_10,
            R.drawable.logo_filter_original_11,
            R.drawable.logo_filter_original_12,
            R.drawable.logo_filter_original_13,
            R.drawable.logo_filter_original_14,
            R.drawable.logo_filter_original_15,
            R.drawable.logo_filter_original_16,
            R.drawable.logo_filter_original_17,
            R.drawable.logo_filter_original_18,
            R.drawable.logo_filter_original_19,
            R.drawable.logo_filter_original_20,
            R.drawable.logo_filter_original_21,
            R.drawable.logo_filter_original_22,
            R.drawable.logo_filter_original_23,
            R.drawable.logo_filter_original_24,
            R.drawable.logo_filter_original_25,
            R.drawable.logo_filter_original_26,
            R.drawable.logo_filter_original_27,
            R.drawable.logo_filter_original_28,
            R.drawable.logo_filter_original_29,
            R.drawable.logo_filter_original_30,
            R.drawable.logo_filter_original_31,
            R.drawable.logo_filter_original_32,
            R.drawable.logo_filter_original_33,
            R.drawable.logo_filter_original_34,
            R.drawable.logo_filter_original_35,
            R.drawable.logo_filter_original_36,
            R.drawable.logo_filter_original_37,
            R.drawable.logo_filter_original_38,
            R.drawable.logo_filter_original_39,
            R.drawable.logo_filter_original_40,
            R.drawable.logo_filter_original_41,
            R.drawable.logo_filter_original_42,
            R.drawable.logo_filter_original_43,
            R.drawable.logo_filter_original_44,
            R.drawable.logo_filter_original_45};

    /**
     * Forty ids for indexes 0 to 39 in numbered order; entries 10, 17, 18 and 19 use logo_btxt
     * names instead of logo_bg_tv, but each still sits at the index that matches its number.
     */
    public static final int[] tvBackgroundIds = {R.drawable.logo_bg_tv0,
            R.drawable.logo_bg_tv1,
            R.drawable.logo_bg_tv2,
            R.drawable.logo_bg_tv3,
            R.drawable.logo_bg_tv4,
            R.drawable.logo_bg_tv5,
            R.drawable.logo_bg_tv6,
            R.drawable.logo_bg_tv7,
            R.drawable.logo_bg_tv8,
            R.drawable.logo_bg_tv9,
            R.drawable.logo_btxt10,
            R.drawable.logo_bg_tv11,
            R.drawable.logo_bg_tv12,
            R.drawable.logo_bg_tv13,
            R.drawable.logo_bg_tv14,
            R.drawable.logo_bg_tv15,
            R.drawable.logo_bg_tv16,
            R.drawable.logo_btxt17,
            R.drawable.logo_btxt18,
            R.drawable.logo_btxt19,
            R.drawable.logo_bg_tv20,
            R.drawable.logo_bg_tv21,
            R.drawable.logo_bg_tv22,
            R.drawable.logo_bg_tv23,
            R.drawable.logo_bg_tv24,
            R.drawable.logo_bg_tv25,
            R.drawable.logo_bg_tv26,
            R.drawable.logo_bg_tv27,
            R.drawable.logo_bg_tv28,
            R.drawable.logo_bg_tv29,
            R.drawable.logo_bg_tv30,
            R.drawable.logo_bg_tv31,
            R.drawable.logo_bg_tv32,
            R.drawable.logo_bg_tv33,
            R.drawable.logo_bg_tv34,
            R.drawable.logo_bg_tv35,
            R.drawable.logo_bg_tv36,
            R.drawable.logo_bg_tv37,
            R.drawable.logo_bg_tv38,
            R.drawable.logo_bg_tv39};

    public static Bitmap cachedBitmap = null;

    /** The background image last picked from the gallery, fitted to the canvas. */
    public static Bitmap selectedBitmap = null;

    /** The text of resId in the context's current language. */
    public static String getLocalizedString(Context context, int resId) {
        // The lookup goes through the context's resources, so the text follows that context's
        // configuration; an unknown id throws Resources.NotFoundException.
        return context.getResources().getString(resId);
    }

    /**
     * getSpannedString
     *
     * @param mContext : Activity-specific mContext
     * @param resId    :   integer id
     * @return inputString : Formatted String
     */
    public static CharSequence getSpannedString(
            Context mContext,    // caller Context
            int resId            // resource id
    ) {

        // getString returns plain text with any styling dropped, and nothing here parses markup,
        // so the returned sequence carries no spans.
        String html = mContext.getResources().getString(resId);
        SpannableStringBuilder text = new SpannableStringBuilder();
        text.append(new SpannableString(html));

        // The subSequence over the whole length gives a new sequence with the same text; an empty
        // resource string gives an empty sequence.
        CharSequence sequence = text.subSequence(0, text.length());
        return sequence;
    }

    /**
     * getAppVersionCode
     * @return version code
     */
    public static int getAppVersionCode() {

        // -1 stays the result when the package lookup throws, which lets callers tell a failed
        // lookup from a real code.
        int versionCode = -1;
        String versionName;

        try {
            // The app's own package is looked up through the application singleton with no flags,
            // so no Context argument is needed.
            PackageInfo packageInfo = Logo_Application.getInstance()
                    .getPackageManager()
                    .getPackageInfo(
                            Logo_Application.getInstance().getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * createTiledBitmap
     *
     * @param activity : calling activity
     * @param srcBitmap:Original Bitmap
     * @param seekBar  :SeeKbar view
     * @return bitmap of the source size filled with the repeated pattern
     */
    public static Bitmap createTiledBitmap(
            final Activity activity, // current activity
            final Bitmap srcBitmap,  // input bitmap
            final SeekBar seekBar    // seek button
    ) {

        Bitmap tiledBitmap = null;

        // set bounds same as the original bitmap.
        final Rect bounds = new Rect(0, 0, srcBitmap.getWidth(), srcBitmap.getHeight());
        // The paint carries only the shader, so drawRect below fills the bounds entirely with
        // repeated tiles.
        final Paint paint = new Paint();
        // The tile side is the seek bar progress plus 10 pixels: progress 0 gives a 10 x 10 tile,
        // and progress 40 gives 50 x 50, repeated 4 across and 2 down on a 200 x 100 source.
        final int mStep = seekBar.getProgress() + 10;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // These options go unused: the tile is scaled from srcBitmap, nothing is decoded.
        options.inScaled = false;
        // The whole source is squeezed into an mStep by mStep square with filtering, so a
        // non-square source appears stretched in every tile.
        final Bitmap tile =
                Bitmap.createScaledBitmap(
                        srcBitmap, mStep, mStep, true);
        // REPEAT on both axes tiles from the canvas origin, so tiles start whole at the top-left
        // and are cut at the right and bottom edges; with a 30-pixel tile on a 200-wide source,
        // the seventh column is 20 pixels wide.
        final BitmapShader shader = new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        paint.setShader(shader);

        // draw the repeated pattern on a canvas
        tiledBitmap = Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // The result always has the source's width and height in ARGB_8888, whatever srcBitmap's
        // own config is; srcBitmap is left unchanged.
        Canvas mCanvas = new Canvas(tiledBitmap);
        // srcBitmap's pixels reach the result only through the scaled tile.
        mCanvas.drawRect(bounds, paint);

        return tiledBitmap;
    }

    /* loads scaled bitmap as per requirement */
    public static Bitmap loadScaledBitmap(
            final Context context,    // activity context
            final Uri sourceImageUri, // original image uri
            final float dstWidth,     // destination width
            final float dstHeight     // destination height
    ) throws IOException {

        // Declared outside the try so that finally can close it on every exit.
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {

            /* Create a new FD from the current sourceImageUri */
            parcelFileDescriptor =
                    context.getContentResolver().openFileDescriptor(sourceImageUri, "r");
            // The same descriptor is read twice below, first for the bounds and then for the
            // pixels.
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();

            /* load bounds only */
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixel
            // memory is allocated; the decode call returns null.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);

            /* decode image from fd */
            BitmapFactory.Options opts = new BitmapFactory.Options();

            /* get necessary sampling */
            int maxDimenToPass = (int) (dstWidth > dstHeight ? dstWidth : dstHeight);
            // The bound is the larger target side cast to int, so 1080.7 x 720 gives 1080;
            // BitmapUtils chooses the sample size from the file's full size and that bound.
            int imgSizeRatio = BitmapUtils.calculateInSampleSize(options.outWidth, options.outHeight, maxDimenToPass);
            // An inSampleSize of N keeps about one pixel in N along each axis, so 4 turns a 4000 x
            // 3000 file into about 1000 x 750.
            opts.inSampleSize = imgSizeRatio;

            /* decode sampled bitmap */
            Bitmap decodedBitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, opts);
            // Scaling and rotation are gathered in this matrix and applied together in the single
            // createBitmap call below.
            Matrix sampleMatrix = new Matrix();

            // Only a sampled image still larger than the bound is scaled further; for example,
            // 1000 x 750 with a bound of 1080 keeps its size.
            if (decodedBitmap.getWidth() > maxDimenToPass ||
                    decodedBitmap.getHeight() > maxDimenToPass) {

                /* scale the image as well */
                BitmapFactory.Options scaledDimens = BitmapUtils.getScaledDimensions(decodedBitmap.getWidth(),
                        decodedBitmap.getHeight(), maxDimenToPass);
                // BitmapUtils returns the target size in the outWidth and outHeight fields of an
                // Options object.
                int scaledWidth = scaledDimens.outWidth;
                int scaledHeight = scaledDimens.outHeight;

                /* compute scale factor */
                float scaleFactor = 1.0f;
                // The x and y factors are separate: 2000 x 1500 scaled to 1080 x 810 gives 0.54 on
                // both axes, so the aspect ratio holds only when getScaledDimensions keeps it.
                scaleFactor = (float) scaledWidth / (float) decodedBitmap.getWidth();
                float scaleFactorY = 1.0f;
                scaleFactorY = (float) scaledHeight / (float) decodedBitmap.getHeight();

                /* pass the ouput scale */
                sampleMatrix.postScale(scaleFactor, scaleFactorY);
            }

            /* correct potential orientation changes in file bitmap */
            String sourceImagePath = BitmapUtils.getPathFromUri(context, sourceImageUri);
            String osVersion = android.os.Build.VERSION.SDK;
            // The SDK level string is parsed to an int and compared with 4 before any EXIF
            // rotation is read.
            if (new Integer(osVersion).intValue() > 4) {
                // The angle is read from a file path that BitmapUtils resolves from the URI, not
                // from the open descriptor.
                int rotationAngle = ExifUtils.getRotationAngle(sourceImagePath);
                if (rotationAngle != 0) {
                    // Because the rotation follows the scale, an angle of 90 or 270 swaps the
                    // output's sides, so 1080 x 810 becomes 810 x 1080.
                    sampleMatrix.postRotate(rotationAngle);
                }
            }

            /* create scaled bitmap */
            Bitmap scaledBitmap =
                    Bitmap.createBitmap(decodedBitmap, 0, 0,
                            decodedBitmap.getWidth(), decodedBitmap.getHeight(), sampleMatrix, true);

            /* close the file descriptor */
            parcelFileDescriptor.close();

            // The result's size is the sampled size times the scale factors, with width and height
            // swapped when the rotation is 90 or 270 degrees.
            return scaledBitmap;

        } catch (OutOfMemoryError oome) {
            oome.printStackTrace();
            // Running out of memory while decoding or transforming returns null instead, but an
            // IOException from opening the URI still reaches the caller.
            return null;
        } finally {
            if (parcelFileDescriptor != null) {
                // Runs on every exit, including success, where the descriptor has already been
                // closed once above.
                parcelFileDescriptor.close();
            }
        }
    }

    /* load the Montserrat typeface from assets */
    public static Typeface loadMontserratTypeface(Activity activity) {
        AssetManager assets = activity.getAssets();
        // The font file is read from the app's assets on every call, so each call creates a new
        // Typeface, and createFromAsset throws if the file is missing.
        return Typeface.createFromAsset(assets, "font/Montserrat-Medium.ttf");
    }


}
