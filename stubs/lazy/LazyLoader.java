// Stand-in for Firebase components (Lazy / ComponentFactory, R8 name); plain stand-in.
package lazy;

public final class LazyLoader {
    /** Makes the value on first use. */
    public interface Factory<T> {
        T fetchResult();
    }
}
