// Stand-in for Firebase components (com.google.firebase.inject); plain stand-in.
package inject;

/** Provider. */
public interface Provider<T> {
    T get();
}
