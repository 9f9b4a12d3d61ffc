/*
 * Maps the result of the poster screen's permission request to two activity callbacks: continue
 * with the storage-dependent work when everything is granted, and offer the settings dialog when
 * anything is permanently denied.
 */
package app.listeners;

import com.jalnotia.logomaker.app.activity.Logo_MyPosterActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Continues with the poster list once all permissions are granted, or points the user to
 * the settings when a permission was permanently denied.
 */
public final class MyPosterPermissionsListener implements MultiplePermissionsListener {
    public final Logo_MyPosterActivity activity;

    public MyPosterPermissionsListener(Logo_MyPosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        // Both checks run independently, so one result could in principle call neither or both
        // callbacks, depending on what the report holds.
        if (report.areAllPermissionsGranted()) {
            this.activity.onStoragePermissionGranted();
        }
        if (report.isAnyPermissionPermanentlyDenied()) {
            this.activity.showPermissionSettingsDialog();
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // No rationale is shown; the request simply continues.
        permissionToken.continuePermissionRequest();
    }
}
