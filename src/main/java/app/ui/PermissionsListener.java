/*
 * Dexter listener for SavedImagesFragment's permission request. When every permission is granted
 * it shows loading and starts a new RemoveLoadingItemTask with a single empty-string argument, and
 * a permanent denial shows the denied message. The two checks are independent, so a partial denial
 * that is not permanent does neither.
 */
package app.ui;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class PermissionsListener implements MultiplePermissionsListener {

    public final SavedImagesFragment fragment;

    public PermissionsListener(SavedImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        // Proceeds with the request without showing a rationale.
        token.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        boolean allGranted = report.areAllPermissionsGranted();
        SavedImagesFragment owner = fragment;
        if (allGranted) {
            owner.showLoading();
            owner.loadingTask = owner.new RemoveLoadingItemTask();
            owner.loadingTask.execute(new String[]{""});
        }

        if (report.isAnyPermissionPermanentlyDenied()) {
            fragment.showPermissionDenied();
        }
    }
}
