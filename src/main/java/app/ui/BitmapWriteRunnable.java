/*
 * Runnable that writes a bitmap as PNG to a file and, if that works, posts to the given handler a
 * call that gives the file path with code 104 to the listener stored in BackgroundFragment. isGone
 * is a separate static check for whether an activity can still be used.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;

import timber.log.Timber;

/**
 * Writes a downloaded background as PNG off the UI thread, then, on the handler's thread, hands
 * the file to the editor with code 104 (crop it to the canvas ratio), as BitmapSaveListener does.
 */
public final class BitmapWriteRunnable implements Runnable {
    public final File file;
    public final Bitmap bitmap;
    public final Handler handler;

    public BitmapWriteRunnable(File file, Bitmap bitmap, Handler handler) {
        this.file = file;
        this.bitmap = bitmap;
        this.handler = handler;
    }

    /** True when the activity is null, finishing or destroyed. */
    public static boolean isGone(Activity activity) {
        // isDestroyed covers an activity that has already been torn down but still reports that it
        // is not finishing.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    @Override
    public void run() {
        // try-with-resources closes the stream whether compress succeeds or throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            Timber.e(e);
            // On a write error nothing is posted, so the listener is never called for this file.
            return;
        }
        handler.post(() -> {
            // The listener is read when the post runs, not when the runnable was built, so a null
            // there skips the call.
            if (BackgroundFragment.resultListener != null) {
                BackgroundFragment.resultListener.onStickerSelected(104, file.getAbsolutePath(), "");
            }
        });
    }
}
