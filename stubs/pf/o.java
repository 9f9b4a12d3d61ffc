// Stand-in for the PremiumHelper SDK (com.zipoapps.premiumhelper, R8 names); plain stand-in, no ads, no purchases.
package pf;

import android.app.Activity;

import cf.t_2;

/** RateHelper. */
public class o {
    /** Configuration */
    public final ef.b_2 a = new ef.b_2();
    /** Preferences */
    public final cf.g_2 b = new cf.g_2();

    /** RateMode */
    public enum b_2 {
        VALIDATE_INTENT, ALL, NONE
    }

    /** Would show the rate dialog; none is shown here, so nothing waits on it. */
    public static void c(Activity activity, t_2 onClose) {
    }
}
