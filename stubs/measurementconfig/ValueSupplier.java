// Stand-in for Google Analytics for Firebase (R8 name); plain stand-in.
package measurementconfig;

public interface ValueSupplier {
    Object getConfigInt();
}
