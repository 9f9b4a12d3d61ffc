// Stand-in for the PremiumHelper SDK (com.zipoapps.premiumhelper, R8 names); plain stand-in, no ads, no purchases.
package app.core;

/** The SDK's share-my-app helper. */
public class ShareHelper {
    private static final ShareHelper INSTANCE = new ShareHelper();

    public static ShareHelper get() {
        return INSTANCE;
    }
}
