/*
 * Handles the result of a multi-permission request made for a GalleryFragment. A full grant starts
 * image loading, and a permanent denial is passed to the fragment.
 */
package app.ui;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class PermissionCheckListener implements MultiplePermissionsListener {
    public final GalleryFragment host;

    public PermissionCheckListener(GalleryFragment owner) {
        this.host = owner;
    }


    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> requests, PermissionToken token) {
        // The request goes on at once, with no rationale shown first.
        token.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // check if all permissions are granted
        if (report.areAllPermissionsGranted()) {
            // Starts the fragment's image-loading task with a single empty-string argument.
            host.new LoadImagesTask().execute(new String[]{""});
        }

        // check for permanent denial of any permission
        if (report.isAnyPermissionPermanentlyDenied()) {
            // Checked separately from the grant above; a denial that is not permanent takes
            // neither branch, so nothing happens.
            host.onPermissionDenied();
        }
    }

}
