// Stand-in for Firebase datatransport (com.google.android.datatransport, R8 names); plain stand-in, stores and sends nothing.
package encoding;

/** Encoding. */
public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
