/*
 * Volley success listener that dismisses the progress dialog first, encodes the received bitmap as
 * PNG into the constructor's file, and only after the stream is flushed and closed hands the
 * absolute path to the static StickerPanelFragment.stickerCallback. LogoSaveClickListener and
 * StickerDownloadAction pair it with a separate error listener that only dismisses the same
 * dialog.
 */
package app.ui;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import com.android.volley.Response;
import com.jalnotia.logomaker.app.R;

/**
 * Writes the downloaded bitmap to the exact file the caller chose, then reports that file's path
 * with event 34. A failed write is told to the user instead.
 */
public final class BitmapFileSaver implements Response.Listener<Bitmap> {
    public final ProgressDialog dialog;
    public final File file;

    public BitmapFileSaver(ProgressDialog progressDialog, File file) {
        this.dialog = progressDialog;
        this.file = file;
    }

    @Override
    public final void onResponse(Bitmap bitmap) {
        FileOutputStream fileOutputStream;
        try {
            this.dialog.dismiss();
            try {
                // A failure here (FileNotFoundException from the constructor) is outside the inner
                // try, so it lands in the catch at the bottom and shows save_err.
                fileOutputStream = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                } catch (IOException e2) {
                    e2.printStackTrace();
                    Toast.makeText(this.dialog.getContext(), R.string.save_err, Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    try {
                        // Reached only after close succeeded; a null stickerCallback raises
                        // NullPointerException, which is logged while the file stays written.
                        StickerPanelFragment.stickerCallback.onStickerSelected(34, file.getAbsolutePath(), "");
                    } catch (NullPointerException e3) {
                        e3.printStackTrace();
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
            } catch (Exception e5) {
                // The file could not be opened or written.
                e5.printStackTrace();
                Toast.makeText(this.dialog.getContext(), R.string.save_err, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e6) {
            e6.printStackTrace();
        }
    }
}
