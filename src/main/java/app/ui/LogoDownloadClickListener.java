package app.ui;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.jalnotia.logomaker.app.Logo_Application;
import com.jalnotia.logomaker.app.R;

import java.io.File;
import java.util.concurrent.Executors;

import logging.Logger;
import network.DialogHost;
import requests.ImageDownloadRequest;
import app.utils.ToastUtils;

/**
 * Handles a click on a background item: a premium user downloads at once, anyone else goes through
 * ToastUtils.showAd first.
 */
public final class LogoDownloadClickListener implements View.OnClickListener {
    public final BackgroundListFragment.BackgroundAdapter adapter;
    public final int position;

    public LogoDownloadClickListener(BackgroundListFragment.BackgroundAdapter backgroundAdapter, int i) {
        this.adapter = backgroundAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        BackgroundListFragment.BackgroundAdapter backgroundAdapter = this.adapter;
        if (backgroundAdapter.fragment.isPremium) {
            BackgroundListFragment backgroundListFragment = backgroundAdapter.fragment;
            ProgressDialog dialog = new ProgressDialog(backgroundListFragment.k());
            dialog.setMessage(backgroundListFragment.p().getString(R.string.plzwait));
            // The dialog is non-cancelable, so only the success path or the error callback closes
            // it.
            dialog.setCancelable(false);
            dialog.show();
            // getCacheFolder chooses the target folder before the request is built.
            File cacheFolder = BackgroundListFragment.getCacheFolder(backgroundListFragment, backgroundListFragment.m());
            ImageDownloadRequest imageDownloadRequest = new ImageDownloadRequest("https://cdn.images.example/uploads/" + backgroundListFragment.items.get(this.position).getImageUrl(), new DialogHost.JsonCallback() {
                @Override // network.DialogHost.JsonCallback
                public final void onBitmapReady(Object obj) {
                    Bitmap bitmap = (Bitmap) obj;
                    LogoDownloadClickListener logoDownloadClickListener = LogoDownloadClickListener.this;
                    // When p_2.o accepts the activity, the bitmap is dropped and the dialog is
                    // left open.
                    if (androidx.preference.p_2.o(logoDownloadClickListener.adapter.fragment.activity)) {
                        return;
                    }
                    try {
                        dialog.dismiss();
                        // The name is fixed, so each download overwrites the previous
                        // localFileName.png in that folder.
                        File file = new File(cacheFolder, "localFileName.png");
                        Executors.newSingleThreadExecutor().execute(new BitmapWriteRunnable(file, bitmap, new Handler(Looper.getMainLooper())));
                    } catch (Exception e) {
                        Logger.DEFAULT.error(e);
                    }
                }
            }, new PreferenceDialogHandler(this, 0, dialog));
            Logo_Application.getRequestQueue().add(imageDownloadRequest);
            return;
        }
        // Non-premium path: the download runs through PosterCanvasHelper with the same position.
        ToastUtils.showAd(this.adapter.fragment.k(), new PosterCanvasHelper(this, this.position));
    }
}
