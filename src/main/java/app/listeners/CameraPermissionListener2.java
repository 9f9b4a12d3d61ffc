/*
 * Acts on the result of a permission request in the background picker. When every permission is
 * granted, it tells the activity, points cameraImageFile at a temp file and starts the camera
 * capture with a FileProvider URI as output. If any permission is permanently denied, it shows the
 * settings dialog. Both checks run, so one report can trigger either action, both or neither.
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

public final class CameraPermissionListener2 implements MultiplePermissionsListener {
    public final Logo_SelectBGIMGActivity activity;

    public CameraPermissionListener2(Logo_SelectBGIMGActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Continuing with no rationale sends the request straight on to the system prompt.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            this.activity.onPermissionsGranted();
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The capture target is one fixed file, so each capture replaces the last one. The
            // activity keeps it in cameraImageFile to read the result.
            activity.cameraImageFile = new File(Environment.getExternalStorageDirectory(), ".temp.jpg");
            // The authority is the package name plus .provider; it must match a declared
            // FileProvider, or getUriForFile throws IllegalArgumentException.
            intent.putExtra("output", FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", activity.cameraImageFile));
            ToastUtils.beforeExternalActivity();
            // 9062 is the request code the capture result carries back to the activity.
            this.activity.startActivityForResult(intent, 9062);
        }
        if (report.isAnyPermissionPermanentlyDenied()) {
            Logo_SelectBGIMGActivity.showSettingsDialog(this.activity);
        }
    }
}
