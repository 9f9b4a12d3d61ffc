// Stand-in for the PremiumHelper SDK (com.zipoapps.premiumhelper, R8 names); plain stand-in, no ads, no purchases.
package premium;

/** PremiumHelper: opening the premium offer. */
public class PremiumManager {
    public static final Companion Companion = new Companion();
    private static final PremiumManager INSTANCE = new PremiumManager();

    public static class Companion {
        public PremiumManager getInstance() {
            return INSTANCE;
        }
    }

    /** Would open the offer screen with a source label; the stand-in buys nothing. */
    public static void showOffering(PremiumManager manager, String source) {
    }
}
