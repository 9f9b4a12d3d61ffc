/*
 * Dexter callback for SavedImagesFragment's permission request. When every requested permission is
 * granted, it shows the loading state and starts a new SavedFilesTask. When any permission is
 * permanently denied, it shows the settings dialog. A rationale request is always continued at
 * once, so the system prompt appears without an explanation step in between.
 */
package app.ui;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class SavedFilesPermissionListener implements MultiplePermissionsListener {

    /**
     * Each callback acts on this fragment's loading view, its filesTask field and its settings
     * dialog.
     */
    public final SavedImagesFragment fragment;

    public SavedFilesPermissionListener(SavedImagesFragment savedImagesFragment) {
        fragment = savedImagesFragment;
    }

    /**
     * Called when the user has finished responding to all the permissions required
     *
     * @param multiPermissionReport contains all the permissions information
     */
    @Override
    public final void onPermissionsChecked(final MultiplePermissionsReport multiPermissionReport) {
        // Loading starts only when every permission is granted, with a fresh task for each run.
        if (multiPermissionReport.areAllPermissionsGranted()) {
            // prepareLoading only shows the loading view, so the loading state is visible before
            // the task starts.
            fragment.prepareLoading();
            // An inner instance bound to this fragment; it replaces any earlier task in filesTask
            // on each full grant.
            fragment.filesTask = fragment.new SavedFilesTask();
            fragment.filesTask.execute("");
        }
        // Checked apart from the grant branch. A permanent denial can only be undone from the
        // system settings, so the dialog points there. Permissions that are denied but not
        // permanently trigger nothing here.
        if (multiPermissionReport.isAnyPermissionPermanentlyDenied()) {
            fragment.showSettingsDialog();
        }
    }

    /**
     * Continues the permission request without showing a rationale.
     *
     * @param list  list of the permissions that need a rationale
     * @param permissionToken   token to continue or cancel the permission request
     */
    @Override
    public final void onPermissionRationaleShouldBeShown(final List<PermissionRequest> list, final PermissionToken permissionToken) {
        // Without this call the request would stop and onPermissionsChecked would never be
        // reached.
        permissionToken.continuePermissionRequest();
    }
}
