/*
 * Defers one item to a list-controller callback: run passes the stored task to onItemReady on
 * whichever thread runs it, such as a handler's thread.
 */
package app.logo.poster;

public final class CallbackRunnable implements Runnable {
    public final ListController.ListControllerCallback target;
    public final ListController.ItemTask data;


    public CallbackRunnable(final ListController.ListControllerCallback target, final ListController.ItemTask data) {
        this.target = target;
        this.data = data;
    }


    @Override
    public final void run() {
        target.onItemReady(data);
    }
}
