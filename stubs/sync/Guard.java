// Stand-in for Firebase datatransport (com.google.android.datatransport, R8 names); plain stand-in, stores and sends nothing.
package sync;

/** SynchronizationGuard. */
public interface Guard {
    /** SynchronizationGuard.CriticalSection */
    interface CriticalSection<T> {
        T execute();
    }
}
