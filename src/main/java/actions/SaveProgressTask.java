/*
 * Runs off the UI thread as one step of the poster save: it reads the activity's shared static
 * bitmap, writes it into the saved-work folder, and publishes the outcome through two activity
 * fields before handing control back to the UI thread. isBusy serves as the success flag, so the
 * dismiss must come after both fields hold their final values.
 */
package actions;

import android.graphics.Bitmap;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.ui.GalleryFragment;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The save's background step: writes the captured poster (Logo_PosterMAKERActivity.backgroundBitmap)
 * as a PNG under Pictures/Logo Maker, keeps its path in backgroundTag and sets isBusy when that
 * worked, then closes the progress dialog on the UI thread, whose dismiss listener finishes the save.
 */
public final class SaveProgressTask implements Runnable {

    private final Logo_PosterMAKERActivity activity;
    private final SweetAlertDialog dialog;

    public SaveProgressTask(Logo_PosterMAKERActivity activity, SweetAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Cleared first, so a null bitmap or a failed write leaves it false; it turns true only
        // once the PNG and its path are both in place.
        activity.isBusy = false;
        Bitmap poster = Logo_PosterMAKERActivity.backgroundBitmap;
        if (poster != null) {
            File dir = GalleryFragment.savedWorkDir();
            // The millisecond timestamp gives each save its own name, of the form
            // Logo_<millis>.png.
            File file = new File(dir, "Logo_" + System.currentTimeMillis() + ".png");
            try {
                // mkdirs returns false for a folder that already exists, so isDirectory is checked
                // first. A folder that still can't be made is thrown as an IOException, so it
                // lands in the same catch as a write failure.
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("cannot create " + dir);
                }
                // try-with-resources closes the stream before the path is published, so the file
                // is complete when backgroundTag points at it.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    poster.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                activity.backgroundTag = file.getAbsolutePath();
                activity.isBusy = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Dismissed whether or not the write worked; dialogs must be touched on the UI thread,
        // hence the hop.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        });
    }
}
