/*
 * Dexter callback for opening one template from CategoryFragment. The constructor captures the
 * template id, thumbnail position and category. A full grant prepares storage, shows loading and
 * loads that template with the captured values. A permanent denial shows the settings dialog, and
 * a rationale request continues at once.
 */
package app.ui;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class TemplatePermissionListener implements MultiplePermissionsListener {
    public final CategoryFragment host;
    /**
     * Template id, passed unchanged to loadTemplate as its first argument.
     */
    public final int postId;
    /**
     * Thumbnail position, captured when the permission check started and passed on as is.
     */
    public final int position;
    public final String categoryName;

    public TemplatePermissionListener(CategoryFragment owner, int templateId, int thumbPosition, String category) {
        host = owner;
        postId = templateId;
        position = thumbPosition;
        categoryName = category;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> requests, PermissionToken token) {
        // Continues straight to the system dialog without showing any rationale of its own.
        token.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        CategoryFragment categoryFragment = host;
        // At most one branch runs, because all permissions cannot be granted while one is
        // permanently denied. A plain denial triggers neither branch.
        if (report.areAllPermissionsGranted()) {
            // Storage is prepared before loading starts. The template is then loaded with the
            // values captured in the constructor.
            categoryFragment.prepareStorage();
            categoryFragment.showLoading();
            categoryFragment.loadTemplate(postId, position, categoryName);
        }
        if (report.isAnyPermissionPermanentlyDenied()) {
            categoryFragment.showPermissionSettingsDialog();
        }
    }

}
