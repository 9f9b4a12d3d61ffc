// Stand-in for the PremiumHelper SDK (com.zipoapps.premiumhelper, R8 names); plain stand-in, no ads, no purchases.
package cf;

import android.app.Activity;

/** What runs when the rate dialog closes; no dialog is shown here, so it holds its arguments only. */
public class t_2 {
    public final Activity activity;
    public final i_2 helper;

    public t_2(Activity activity, i_2 helper) {
        this.activity = activity;
        this.helper = helper;
    }
}
