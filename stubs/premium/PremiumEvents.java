// Stand-in for the PremiumHelper SDK (com.zipoapps.premiumhelper, R8 names); plain stand-in, no ads, no purchases.
package premium;

/** Analytics source labels of the offer. */
public final class PremiumEvents {
    public static final class Source {
        public static final String PREFERENCE = "preference";
    }
}
