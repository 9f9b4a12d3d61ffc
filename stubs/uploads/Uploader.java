// Stand-in for Firebase datatransport (com.google.android.datatransport, R8 names); plain stand-in, sends nothing.
package uploads;

import metrics.DroppedEvent;

/** Uploader. */
public class Uploader {
    /** The client-health metrics store. */
    public final Store store = new Store();

    public static class Store {
        /** recordLogEventDropped; the stand-in keeps no metrics. */
        public void recordDropped(long count, DroppedEvent.Reason reason, String source) {
        }
    }
}
