/*
 * Runs the deferred sticker download after ToastUtils.showAd completes: onComplete shows a
 * non-cancelable wait dialog and queues an ImageRequest whose bitmap BitmapFileSaver writes to a
 * fresh stickerFile, with DialogDismissCallback closing the dialog on error. invoke serves a
 * different callback and forwards target and position instead.
 */
package app.ui;

import android.app.ProgressDialog;
import android.os.Environment;

import com.jalnotia.logomaker.app.Logo_Application;
import com.jalnotia.logomaker.app.R;

import java.io.File;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageRequest;
import app.utils.ToastUtils;

public final class StickerDownloadAction implements ToastUtils.AdCallback, com.applovin.exoplayer2.l.p_2.a_2 {
    /**
     * Its type depends on the method used: onComplete casts it to LogoSaveClickListener.
     */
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

    @Override // utils.ToastUtils.AdCallback
    public final void onComplete() {
        LogoSaveClickListener clickListener = (LogoSaveClickListener) this.target;
        int i = this.position;
        StickerListFragment.StickerAdapter stickerAdapter = clickListener.adapter;
        ProgressDialog progressDialog = new ProgressDialog(stickerAdapter.fragment.getActivity());
        StickerListFragment stickerListFragment = stickerAdapter.fragment;
        progressDialog.setMessage(stickerListFragment.getResources().getString(R.string.plzwait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        File file = stickerFile();
        Logo_Application.getInstance().addRequest(new ImageRequest("https://cdn.images.example/uploads/" + stickerListFragment.items.get(i).getImageUrl(), new BitmapFileSaver(progressDialog, file), 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, new DialogDismissCallback(progressDialog)));
    }

    /** The file a downloaded sticker is saved to (by both branches of LogoSaveClickListener). */
    public static File stickerFile() {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/Stickers");
        // The result of mkdirs is not checked; if the folder is missing, FileOutputStream fails in
        // BitmapFileSaver and the user sees save_err.
        if (!folder.isDirectory()) {
            folder.mkdirs();
        }
        // Named from the current time in milliseconds, e.g. 123456 gives temp_123456.png; two
        // calls in the same millisecond get the same name.
        File file = new File(folder.getAbsolutePath(), "temp_" + System.currentTimeMillis() + ".png");
        return file;
    }
}
