// Stand-in for the PremiumHelper SDK (com.zipoapps.premiumhelper, R8 names); plain stand-in, no ads, no purchases.
package navigation;

import android.app.Activity;

/** Opens a configured target (a web page or a store listing); an empty target opens nothing. */
public final class Navigator {
    private Navigator() {
    }

    public static void open(Activity activity, String target) {
    }
}
