// Stand-in for Firebase datatransport (com.google.android.datatransport, R8 names); plain stand-in, stores and sends nothing.
package transport;

/** TransportContext. */
public class EventContext {
}
