/*
 * Dexter result callback for picking a background from the gallery. With all permissions granted,
 * it tells the activity and opens a chooser for any image content. A permanent denial shows the
 * settings dialog. A non-permanent denial does nothing, and rationale prompts just continue the
 * request.
 */
package app.listeners;

import android.content.Intent;

import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.activity.Logo_SelectBGIMGActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import app.utils.ToastUtils;

public final class GalleryPermissionListener implements MultiplePermissionsListener {
    private final Logo_SelectBGIMGActivity activity;

    public GalleryPermissionListener(Logo_SelectBGIMGActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        permissionToken.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        Intent intent;
        if (report.areAllPermissionsGranted()) {
            this.activity.onPermissionsGranted();

            intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.GET_CONTENT");

            ToastUtils.beforeExternalActivity();
            // 9072 is the request code handed back to onActivityResult along with the picked
            // image.
            this.activity.startActivityForResult(Intent.createChooser(intent, this.activity.getString(R.string.select_picture)), 9072);
        }
        if (report.isAnyPermissionPermanentlyDenied()) {
            Logo_SelectBGIMGActivity.showSettingsDialog(this.activity);
        }
    }
}
