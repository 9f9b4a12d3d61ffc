// Stand-in for Firebase datatransport (com.google.android.datatransport, R8 names); plain stand-in, sends nothing.
package guards;

/** SynchronizationGuard. */
public interface SyncGuard {
    /** SynchronizationGuard.CriticalSection */
    interface CriticalSection<T> {
        T B();
    }
}
