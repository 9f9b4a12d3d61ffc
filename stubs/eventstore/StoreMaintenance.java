// Stand-in for Firebase datatransport (com.google.android.datatransport, R8 names); plain stand-in, stores and sends nothing.
package eventstore;

/** The event store's clean-up step. */
public class StoreMaintenance {
    /** Removes old events; there are none here. */
    public Object cleanUp() {
        // Always 0 here, unlike the SDK's store, which deletes expired events and returns how many
        // it deleted.
        return 0;
    }
}
