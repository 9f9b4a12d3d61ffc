// Stand-in for Firebase datatransport (com.google.android.datatransport, R8 names); plain stand-in, stores and sends nothing.
package app.storage;

import app.logging.DroppedEvent;

/** SQLiteEventStore, as a second R8 name. */
public class EventStore {
    public final Clock clock = new Clock();

    /** SQLiteEventStore.Function */
    public interface StoreFunction<T, U> {
        U apply(T input);
    }

    /** The store's wall clock. */
    public static class Clock {
        public long getTime() {
            return System.currentTimeMillis();
        }
    }

    /** recordLogEventDropped; the stand-in keeps no metrics. */
    public void recordDropped(long count, DroppedEvent.Reason reason, String source) {
    }
}
