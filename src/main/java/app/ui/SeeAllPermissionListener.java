/*
 * Decides what happens after the see-all permission check. With every permission granted, it shows
 * the no-internet dialog when offline. Otherwise it opens the template pager through an ad for
 * non-premium users and directly for premium users. A permanent denial leads to the settings
 * dialog, and a plain denial does nothing. The subclass changes only the callback that launcher()
 * returns.
 */
package app.ui;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import app.network.ConnectivityUtils;
import app.utils.ToastUtils;

/** Permission result of "see all" (API 33 and up): online, opens the template pager (ViewerLaunchListener), after an ad for unpaid users. */
public class SeeAllPermissionListener implements MultiplePermissionsListener {
    public final SeeAllClickListener owner;

    public SeeAllPermissionListener(SeeAllClickListener owner) {
        this.owner = owner;
    }

    /** What opens the pager; SeeAllStoragePermissionListener hands in its own. */
    ToastUtils.AdCallback launcher() {
        // Builds a new callback on each call, holding this listener and the tapped position.
        return new ViewerLaunchListener(this, owner.position);
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        // Continues straight to the system prompt, with no rationale shown.
        token.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        CategoryFragment fragment = owner.holder.outer;
        if (report.areAllPermissionsGranted()) {
            // Connectivity is checked before premium status, so even premium users need a
            // connection to open the pager.
            if (!ConnectivityUtils.isConnected()) {
                fragment.showNoInternetDialog();
            } else if (!fragment.isPremium) {
                ToastUtils.showAd(fragment.getActivity(), launcher());
            } else {
                // Premium users get the same launcher, called at once with no ad in between.
                launcher().onComplete();
            }
        } else if (report.isAnyPermissionPermanentlyDenied()) {
            fragment.showPermissionSettingsDialog();
        }
    }
}
