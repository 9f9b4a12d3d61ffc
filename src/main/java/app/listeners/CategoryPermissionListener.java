/*
 * Dexter result callback for the category screen. Once every permission is granted, it replaces
 * the permission dialog with a progress dialog and starts loading the template at the size fixed
 * at construction. A permanent denial opens the settings dialog instead, and rationale prompts
 * just continue the request.
 */
package app.listeners;

import com.jalnotia.logomaker.app.activity.Logo_CategoryTemplateActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class CategoryPermissionListener implements MultiplePermissionsListener {
    private final Logo_CategoryTemplateActivity activity;

    /**
     * Width and height are captured when the listener is built and passed unchanged to
     * loadTemplate.
     */
    private final int width;
    private final int height;

    public CategoryPermissionListener(Logo_CategoryTemplateActivity activity, int width, int height) {
        this.activity = activity;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        permissionToken.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            this.activity.dismissPermissionDialog();

            this.activity.showProgressDialog();
            this.activity.loadTemplate(this.width, this.height);
        }
        if (report.isAnyPermissionPermanentlyDenied()) {
            this.activity.showSettingsDialog();
        }
    }
}
