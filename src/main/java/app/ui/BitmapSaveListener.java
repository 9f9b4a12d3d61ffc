package app.ui;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.android.volley.Response;
import com.jalnotia.logomaker.app.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the downloaded bitmap as a PNG into the given directory and reports its absolute path
 * with code 104, or tells the user that it could not be saved.
 */
public final class BitmapSaveListener implements Response.Listener<Bitmap> {

    public final ProgressDialog dialog;
    public final File file;

    public BitmapSaveListener(ProgressDialog dialog, File file) {
        this.dialog = dialog;
        this.file = file;
    }

    @Override
    public final void onResponse(Bitmap bitmap) {

        try {
            // The dialog closes before the write, so it is gone even when saving fails.
            dialog.dismiss();
            File savedFile = null;
            FileOutputStream fOut;

            try {
                // The file name is fixed, so each save overwrites the previous image in this
                // directory.
                savedFile = new File(file, "localFileName.png");

                fOut = new FileOutputStream(savedFile);
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
                fOut.close();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // If the write fails, nothing is reported to resultListener; the user is told.
                Toast.makeText(this.dialog.getContext(), R.string.save_err, Toast.LENGTH_SHORT).show();
                return;
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this.dialog.getContext(), R.string.save_err, Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                BackgroundFragment.resultListener.onStickerSelected(104, savedFile.getAbsolutePath(), "");
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (NullPointerException e2) {
                    e2.printStackTrace();
                }
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
