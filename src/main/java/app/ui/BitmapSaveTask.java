/*
 * Volley success listener that, while the owning activity still exists, closes the dialog and
 * hands the file and bitmap to a BitmapWriteRunnable on a background thread, so the write does not
 * run on the thread that delivered the response.
 */
package app.ui;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.android.volley.Response;

import timber.log.Timber;

public final class BitmapSaveTask implements Response.Listener<Bitmap> {
    public final ProgressDialog dialog;
    public final LogoDownloadClickListener listener;
    public final File file;

    public BitmapSaveTask(LogoDownloadClickListener logoDownloadClickListener, ProgressDialog progressDialog, File file) {
        this.listener = logoDownloadClickListener;
        this.dialog = progressDialog;
        this.file = file;
    }

    @Override
    public final void onResponse(Bitmap bitmap) {
        LogoDownloadClickListener clickListener = this.listener;
        // When the activity is gone, the bitmap is dropped and the dialog is left untouched.
        if (BitmapWriteRunnable.isGone(clickListener.adapter.fragment.getActivity())) {
            return;
        }
        try {
            this.dialog.dismiss();
            // A fresh one-thread executor per response; shutdown still lets the queued runnable
            // finish, then the thread ends. The Handler is bound to the main looper, so anything
            // posted to it runs on the UI thread.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new BitmapWriteRunnable(file, bitmap, new Handler(Looper.getMainLooper())));
            executor.shutdown();
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
