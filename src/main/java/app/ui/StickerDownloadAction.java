package app.ui;

import android.app.ProgressDialog;
import android.os.Environment;

import com.jalnotia.logomaker.app.Logo_Application;
import com.jalnotia.logomaker.app.R;

import java.io.File;

import requests.ImageDownloadRequest;
import app.utils.ToastUtils;

/**
 * For onComplete, target must be a LogoSaveClickListener; for invoke, it must be the type cast
 * there. position indexes the fragment's items list.
 */
public final class StickerDownloadAction implements ToastUtils.AdCallback, com.applovin.exoplayer2.l.p_2.a_2 {
    public final Object target;
    public final int position;

    public StickerDownloadAction(Object target, int position) {
        this.target = target;
        this.position = position;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        com.applovin.exoplayer2.a.a_2.Z((com.applovin.exoplayer2.a.b_2.a_2) this.target, this.position, (com.applovin.exoplayer2.a.b_2) obj);
    }

    @Override // app.utils.ToastUtils.AdCallback
    public final void onComplete() {
        LogoSaveClickListener clickListener = (LogoSaveClickListener) this.target;
        int i = this.position;
        StickerListFragment.StickerAdapter stickerAdapter = clickListener.adapter;
        ProgressDialog progressDialog = new ProgressDialog(stickerAdapter.fragment.k());
        StickerListFragment stickerListFragment = stickerAdapter.fragment;
        progressDialog.setMessage(stickerListFragment.p().getString(R.string.plzwait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/Stickers");
        // The folder is created only if missing, and an existing one is reused.
        if (!file.isDirectory()) {
            file.mkdirs();
        }
        // The millisecond timestamp gives each save its own file, as temp_<millis>.png, so earlier
        // downloads are kept.
        File file2 = new File(file.getAbsolutePath(), "temp_" + System.currentTimeMillis() + ".png");
        Logo_Application.getRequestQueue().add(new ImageDownloadRequest("https://cdn.images.example/uploads/" + stickerListFragment.items.get(i).getImageUrl(), new BitmapFileSaver(progressDialog, file2), new DialogDismissCallback(progressDialog)));
    }
}
