// Stand-in for Google Mobile Ads / Play services internals (com.google.android.gms.internal.*, R8 names); plain stand-in: every flag is off, nothing is loaded.
package adsclient;

/** The flag registry; every flag reads off. */
public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final Reader flagReader = new Reader();

    public static final class Reader {
        public Object a(Object flag) {
            return Boolean.FALSE;
        }
    }
}
