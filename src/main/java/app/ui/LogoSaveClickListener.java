package app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Environment;
import android.view.View;

import com.jalnotia.logomaker.app.Logo_Application;
import com.jalnotia.logomaker.app.R;

import java.io.File;

import requests.ImageDownloadRequest;
import app.utils.ToastUtils;

public final class LogoSaveClickListener implements View.OnClickListener {
    public final StickerListFragment.StickerAdapter adapter;
    public final int position;

    public LogoSaveClickListener(StickerListFragment.StickerAdapter stickerAdapter, int i) {
        this.adapter = stickerAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        StickerListFragment.StickerAdapter stickerAdapter = this.adapter;
        // When showAds is false, the download waits behind ToastUtils.show with
        // StickerDownloadAction. When it is true, it starts at once.
        if (!stickerAdapter.fragment.showAds) {
            ToastUtils.showAd(stickerAdapter.fragment.k(), new StickerDownloadAction(this, this.position));
        } else {
            StickerListFragment stickerListFragment = stickerAdapter.fragment;
            int i = this.position;
            ProgressDialog dialog = new ProgressDialog(stickerListFragment.k());
            dialog.setMessage(stickerListFragment.p().getString(R.string.plzwait));
            // The dialog is non-cancelable, so only the save or dismiss callback closes it.
            dialog.setCancelable(false);
            dialog.show();
            Context context = stickerListFragment.m();
            File file2;
            // "mounted" is the value of Environment.MEDIA_MOUNTED.
            if (Environment.getExternalStorageState().equals("mounted")) {
                // cachefolder sits at the root of external storage and is created on demand.
                file2 = new File(Environment.getExternalStorageDirectory(), "cachefolder");
                if (!file2.isDirectory()) {
                    file2.mkdirs();
                }
            } else {
                file2 = null;
            }
            // Fall back to the app cache when external storage is unavailable
            File file = (file2 == null || !file2.isDirectory()) ? context.getCacheDir() : file2;
            // The image is saved as localFileName.png in the chosen folder, replacing any earlier
            // download there.
            ImageDownloadRequest imageDownloadRequest = new ImageDownloadRequest("https://cdn.images.example/uploads/" + stickerListFragment.items.get(i).getImageUrl(), new BitmapSaveCallback(dialog, file), new DismissCallback(dialog));
            Logo_Application.getRequestQueue().add(imageDownloadRequest);
        }
    }
}
