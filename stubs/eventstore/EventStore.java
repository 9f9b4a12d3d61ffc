// Stand-in for Firebase datatransport (com.google.android.datatransport, R8 names); plain stand-in, stores and sends nothing.
package eventstore;

import android.database.sqlite.SQLiteDatabase;

import encoding.Encoding;
import events.DroppedEvent;
import transport.EventContext;

/** SQLiteEventStore. The stand-in has no database: getDatabase() is null until a test sets one. */
public class EventStore {
    public static final Encoding defaultEncoding = new Encoding("proto");

    public SQLiteDatabase database;

    /** SQLiteEventStore.Function: one step run against the store's database. */
    public interface QueryFunction<T, U> {
        U apply(T input);
    }

    /** The row id of a transport context, or null when it was never stored. */
    public static Long getContextId(SQLiteDatabase database, EventContext context) {
        // Always null in this stub, unlike the SDK's SQLiteEventStore, which looks the context's
        // id up in its database.
        return null;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** recordLogEventDropped; the stand-in keeps no metrics. */
    public void recordDroppedEvent(long count, DroppedEvent.Reason reason, String source) {
    }
}
