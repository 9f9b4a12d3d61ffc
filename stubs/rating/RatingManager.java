// Stand-in for the PremiumHelper SDK (com.zipoapps.premiumhelper, R8 names); plain stand-in, no ads, no purchases.
package rating;

/** RateHelper. */
public class RatingManager {
    public static class Factory {
        private static final RatingManager INSTANCE = new RatingManager();

        public static RatingManager get() {
            return INSTANCE;
        }
    }
}
