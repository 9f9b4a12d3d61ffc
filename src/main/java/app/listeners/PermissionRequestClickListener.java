package app.listeners;

import android.app.Dialog;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;
import com.karumi.dexter.Dexter;

/**
 * Requests the camera permission together with the media or storage permissions that fit the OS
 * level, then closes the dialog.
 */
public final class PermissionRequestClickListener implements View.OnClickListener {
    public final Logo_PosterMAKERActivity activity;
    public final Dialog dialog;

    public PermissionRequestClickListener(Logo_PosterMAKERActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Log.e("Robin", "onClick: 19");
        // API 33 and up ask for READ_MEDIA_IMAGES and READ_MEDIA_VIDEO. Older versions ask for
        // WRITE_EXTERNAL_STORAGE instead, and each branch has its own listener pair.
        // The editor asks for these permissions and opens the camera once they are granted.
        this.activity.requestCameraPermissions();
        // The dialog closes right after the request starts.
        this.dialog.dismiss();
    }
}
