// Stand-in for Firebase components (com.google.firebase.inject, R8 names); plain stand-in.
package inject;

/** Deferred. */
public interface Deferred<T> {
    /** Deferred.DeferredHandler */
    interface Handler<T> {
        void b(Provider<T> provider);
    }
}
