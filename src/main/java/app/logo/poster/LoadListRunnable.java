/*
 * Delivers the list-loaded event: run passes ListController.loadedItems, read when run executes,
 * to onListLoaded; the OnLoadCallback argument is not stored.
 */
package app.logo.poster;

public final class LoadListRunnable implements Runnable {
    public final ListController.ListControllerCallback target;


    public LoadListRunnable(final ListController.ListControllerCallback target,
                            final ListController.OnLoadCallback data) {
        this.target = target;
    }


    @Override
    public final void run() {
        target.onListLoaded(ListController.loadedItems);
    }
}
