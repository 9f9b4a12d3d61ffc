/*
 * Reuses all of SeeAllPermissionListener's permission handling for SDKs below 33. It overrides
 * only launcher(), so the pager for the same position opens through a PositionLaunchListener.
 */
package app.ui;

import app.utils.ToastUtils;

/** Permission result of "see all" (below API 33): as SeeAllPermissionListener, but the pager opens through PositionLaunchListener. */
public final class SeeAllStoragePermissionListener extends SeeAllPermissionListener {

    public SeeAllStoragePermissionListener(SeeAllClickListener owner) {
        super(owner);
    }

    @Override
    ToastUtils.AdCallback launcher() {
        return new PositionLaunchListener(this, owner.position);
    }
}
