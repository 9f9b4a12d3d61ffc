// Stand-in for an SDK lambda holder that R8 placed in the app's package (AppLovin init callbacks); plain stand-in.
package app.logo.poster;

import java.util.ArrayList;
import java.util.List;

/** Holds the callback types that CallbackRunnable and LoadListRunnable deliver to. */
public final class ListController {
    /** The items loaded last. */
    public static final List<Object> loadedItems = new ArrayList<>();

    public interface ListControllerCallback {
        void onItemReady(ItemTask item);

        void onListLoaded(List<Object> items);
    }

    /** One loaded item. */
    public static class ItemTask {
    }

    /** The load request. */
    public interface OnLoadCallback {
    }
}
