// Stand-in for the PremiumHelper SDK (com.zipoapps.premiumhelper, R8 names); plain stand-in, no ads, no purchases.
package cf;

import android.app.Activity;

/** PremiumHelper: the SDK singleton, its rate helper and its exit-ad manager. */
public class i_2 {
    /** The Kotlin companion. */
    public static final a_2 y = new a_2();
    private static final i_2 INSTANCE = new i_2();

    /** RateHelper */
    public final pf.o m = new pf.o();
    /** The exit-ad manager */
    public final b_2 j = new b_2();

    public static class a_2 {
        public static i_2 a() {
            return INSTANCE;
        }
    }

    /** Decides whether back may close the screen; with no exit ad to show, it always may. */
    public static class b_2 {
        public boolean k(Activity activity) {
            return true;
        }
    }
}
