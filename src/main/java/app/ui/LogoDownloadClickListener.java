/*
 * Row click handler for BackgroundListFragment's adapter. download shows a non-cancelable wait
 * dialog, queues a Volley ImageRequest for the row's image, and on success writes the bitmap to
 * localFileName.png in the fragment's cache folder through BitmapWriteRunnable on a background
 * thread; on error PreferenceDialogHandler dismisses the dialog if the activity still exists.
 */
package app.ui;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.jalnotia.logomaker.app.Logo_Application;
import com.jalnotia.logomaker.app.R;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.widget.ImageView;

import com.android.volley.toolbox.ImageRequest;

import timber.log.Timber;
import app.utils.ToastUtils;

/**
 * Handles a click on a background item: a premium user downloads at once, anyone else goes through
 * ToastUtils.showAd first.
 */
public final class LogoDownloadClickListener implements View.OnClickListener {
    public final BackgroundListFragment.BackgroundAdapter adapter;
    /**
     * Adapter position captured when the listener was made; download reads items at this index
     * when it starts, so it must still point at the same row.
     */
    public final int position;

    public LogoDownloadClickListener(BackgroundListFragment.BackgroundAdapter backgroundAdapter, int i) {
        this.adapter = backgroundAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        BackgroundListFragment.BackgroundAdapter backgroundAdapter = this.adapter;
        // isPremium is read at click time, not when the listener is created.
        if (backgroundAdapter.fragment.isPremium) {
            download();
            return;
        }
        // Non-premium path: the download runs through BackgroundDownloadAction with the same position.
        ToastUtils.showAd(this.adapter.fragment.getActivity(), new BackgroundDownloadAction(this, this.position));
    }

    /** Downloads the picked background, saves it and hands it to the editor (BitmapWriteRunnable). */
    public void download() {
        {
            BackgroundListFragment.BackgroundAdapter backgroundAdapter = this.adapter;
            BackgroundListFragment backgroundListFragment = backgroundAdapter.fragment;
            ProgressDialog dialog = new ProgressDialog(backgroundListFragment.getActivity());
            dialog.setMessage(backgroundListFragment.getResources().getString(R.string.plzwait));
            // Not cancelable, so only the success lambda or the error handler below can close it.
            dialog.setCancelable(false);
            dialog.show();
            File cacheFolder = BackgroundListFragment.getCacheFolder(backgroundListFragment, backgroundListFragment.getContext());
            ImageRequest imageDownloadRequest = new ImageRequest("https://cdn.images.example/uploads/" + backgroundListFragment.items.get(this.position).getImageUrl(), bitmap -> {
                    {
                    LogoDownloadClickListener logoDownloadClickListener = LogoDownloadClickListener.this;
                    // When the activity is gone, the bitmap is dropped and the dialog is
                    // left open.
                    if (BitmapWriteRunnable.isGone(logoDownloadClickListener.adapter.fragment.getActivity())) {
                        return;
                    }
                    try {
                        dialog.dismiss();
                        // Fixed name, so each download replaces the previous file in the cache
                        // folder.
                        File file = new File(cacheFolder, "localFileName.png");
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        executor.execute(new BitmapWriteRunnable(file, bitmap, new Handler(Looper.getMainLooper())));
                        executor.shutdown();
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
            }, 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, new PreferenceDialogHandler(this, 0, dialog));
            // Volley delivers the response and error on the main thread, so the lambda touches the
            // dialog on the UI thread.
            Logo_Application.getRequestQueue().add(imageDownloadRequest);
        }
    }
}
