/*
 * Dexter callback for a camera permission request on the background-picker screen. When every
 * requested permission is granted, it tells the activity and starts the system camera, which
 * writes into a temp file. When any permission is permanently denied, it shows the settings
 * dialog. Rationale prompts are skipped by continuing the request at once.
 */
package app.listeners;

import android.content.Intent;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.jalnotia.logomaker.app.activity.Logo_SelectBGIMGActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.util.List;

import app.utils.ToastUtils;

public final class CameraPermissionListener implements MultiplePermissionsListener {
    private final Logo_SelectBGIMGActivity activity;

    public CameraPermissionListener(Logo_SelectBGIMGActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        permissionToken.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            this.activity.onPermissionsGranted();

            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The file is stored on the activity before the camera starts, so the activity keeps
            // the path the capture is written to.
            this.activity.cameraImageFile = new File(Environment.getExternalStorageDirectory(), ".temp.jpg");

            // getUriForFile needs a provider declared with the authority package name plus
            // ".provider" whose paths cover this file. Otherwise it throws
            // IllegalArgumentException, and the camera is never started.
            intent.putExtra("output", FileProvider.getUriForFile(this.activity, activity.getApplicationContext().getPackageName() + ".provider", this.activity.cameraImageFile));

            ToastUtils.beforeExternalActivity();
            // 9062 comes back as the request code in the activity's onActivityResult.
            this.activity.startActivityForResult(intent, 9062);
        }

        // This is not an else. A report where all permissions are granted has none permanently
        // denied, so at most one branch runs. If some are denied but not permanently, neither
        // branch runs.
        if (report.isAnyPermissionPermanentlyDenied()) {
            Logo_SelectBGIMGActivity.showSettingsDialog(this.activity);
        }
    }
}
