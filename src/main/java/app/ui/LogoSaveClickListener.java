/*
 * Row click handler for StickerListFragment's adapter. When the fragment's showAds is false the
 * click goes through ToastUtils.showAd with a StickerDownloadAction; when it is true the image is
 * downloaded right away and written by BitmapFileSaver to a new file from
 * StickerDownloadAction.stickerFile, with DismissCallback closing the dialog on error.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageRequest;
import com.jalnotia.logomaker.app.Logo_Application;
import com.jalnotia.logomaker.app.R;

import java.io.File;

import app.utils.ToastUtils;

public final class LogoSaveClickListener implements View.OnClickListener {
    public final StickerListFragment.StickerAdapter adapter;
    /**
     * Adapter position at creation; it indexes items when the click is handled, on both branches.
     */
    public final int position;

    public LogoSaveClickListener(StickerListFragment.StickerAdapter stickerAdapter, int i) {
        this.adapter = stickerAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        StickerListFragment.StickerAdapter stickerAdapter = this.adapter;
        if (!stickerAdapter.fragment.showAds) {
            ToastUtils.showAd(stickerAdapter.fragment.getActivity(), new StickerDownloadAction(this, this.position));
        } else {
            StickerListFragment stickerListFragment = stickerAdapter.fragment;
            int i = this.position;
            ProgressDialog dialog = new ProgressDialog(stickerListFragment.getActivity());
            dialog.setMessage(stickerListFragment.getResources().getString(R.string.plzwait));
            // Not cancelable, so the dialog stays until BitmapFileSaver or DismissCallback closes
            // it.
            dialog.setCancelable(false);
            dialog.show();
            Context context = stickerListFragment.getContext();
            File externalFolder;
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                externalFolder = new File(Environment.getExternalStorageDirectory(), "cachefolder");
                if (!externalFolder.isDirectory()) {
                    externalFolder.mkdirs();
                }
            } else {
                externalFolder = null;
            }
            // Fall back to the app cache when external storage is unavailable
            File file = (externalFolder == null || !externalFolder.isDirectory()) ? context.getCacheDir() : externalFolder;
            // Like the ad branch, the image goes to its own file in Documents/Stickers (see
            // StickerDownloadAction.stickerFile), so both branches save the same way.
            ImageRequest imageDownloadRequest = new ImageRequest("https://cdn.images.example/uploads/" + stickerListFragment.items.get(i).getImageUrl(), new BitmapFileSaver(dialog, StickerDownloadAction.stickerFile()), 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, new DismissCallback(dialog));
            // Queued on the application's shared Volley queue; responses come back on the main
            // thread.
            Logo_Application.getRequestQueue().add(imageDownloadRequest);
        }
    }
}
