// Stand-in for the PremiumHelper SDK (com.zipoapps.premiumhelper, R8 names); plain stand-in, no ads, no purchases.
package cf;

/** The SDK's configuration cache. */
public class h_2 {
    private static final h_2 INSTANCE = new h_2();

    public static h_2 b() {
        return INSTANCE;
    }
}
