// Stand-in for Firebase datatransport (com.google.android.datatransport, R8 names); plain stand-in, stores and sends nothing.
package app.logging;

/** LogEventDropped. */
public final class DroppedEvent {
    public enum Reason {
        REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
    }
}
