/*
 * Volley success listener that dismisses the dialog, writes the bitmap as PNG to localFileName.png
 * inside the constructor's folder and, once the stream is closed, passes that path to
 * StickerPanelFragment.stickerCallback; every failure is only logged, never shown to the user.
 */
package app.ui;

import android.app.ProgressDialog;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import com.android.volley.Response;

public final class BitmapSaveCallback implements Response.Listener<Bitmap> {
    public final ProgressDialog dialog;
    public final File folder;

    public BitmapSaveCallback(ProgressDialog progressDialog, File folder) {
        this.dialog = progressDialog;
        this.folder = folder;
    }

    @Override
    public final void onResponse(Bitmap bitmap) {
        FileOutputStream fileOutputStream;
        try {
            this.dialog.dismiss();
            // The name is fixed, so each response overwrites the previous file in the folder and
            // the callback receives the same path every time.
            File file = new File(this.folder, "localFileName.png");
            try {
                // If the file cannot be opened, the exception reaches the outer catch and the
                // callback is skipped.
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
                    return;
                }
                try {
                    try {
                        StickerPanelFragment.stickerCallback.onStickerSelected(34, file.getAbsolutePath(), "");
                    } catch (NullPointerException e3) {
                        e3.printStackTrace();
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
            } catch (Exception e5) {
                e5.printStackTrace();
            }
        } catch (Exception e6) {
            e6.printStackTrace();
        }
    }
}
