/*
 * Adds to GalleryFragment the task fields and small entry points that the saved-images permission
 * listeners call. Both task classes have empty bodies, so their loading behaviour is inherited
 * unchanged from LoadImagesTask.
 */
package app.ui;

/**
 * The saved images (My Work's grid) with the members its own permission listeners use
 * (SavedFilesPermissionListener, PermissionsListener, ErrorToastListener, SavedImagesPermissionErrorListener).
 */
public class SavedImagesFragment extends GalleryFragment {
    /**
     * Replaced by SavedFilesPermissionListener with a new task on every full grant.
     */
    public SavedFilesTask filesTask;
    public RemoveLoadingItemTask loadingTask;

    /**
     * Only delegates to the inherited showLoading.
     */
    public void prepareLoading() {
        showLoading();
    }

    /**
     * Shows the same settings dialog that a permanent denial leads to.
     */
    public void showPermissionDenied() {
        showSettingsDialog();
    }

    /** Lists the saved images, then hides the loading view. */
    public class SavedFilesTask extends LoadImagesTask {
    }

    /** Lists the saved images, then removes the loading view. */
    public class RemoveLoadingItemTask extends LoadImagesTask {
    }
}
