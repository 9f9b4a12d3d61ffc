// Stand-in for the PremiumHelper SDK (com.zipoapps.premiumhelper, R8 names); plain stand-in, no ads, no purchases.
package rf;

import android.os.Bundle;

/**
 * SettingsConfig: the settings screen's arguments. Only the two support addresses are kept; the other 30 are
 * not used here.
 */
public class a_2 {
    public static final String KEY_SUPPORT_EMAIL = "support_email";
    public static final String KEY_SUPPORT_EMAIL_VIP = "support_email_vip";

    public final String supportEmail;
    public final String supportEmailVip;

    /**
     * a31 and versionName are dropped too, so a() never carries them, while the SDK's config puts
     * its settings into the bundle.
     */
    public a_2(String supportEmail, String supportEmailVip, Object a3, Object a4, Object a5, Object a6, Object a7,
            Object a8, Object a9, Object a10, Object a11, Object a12, Object a13, Object a14, Object a15, Object a16,
            Object a17, Object a18, Object a19, Object a20, Object a21, Object a22, Object a23, Object a24,
            Object a25, Object a26, Object a27, Object a28, Object a29, Object a30, boolean a31, String versionName) {
        this.supportEmail = supportEmail;
        this.supportEmailVip = supportEmailVip;
    }

    /** The fragment arguments. */
    public Bundle a() {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_SUPPORT_EMAIL, supportEmail);
        bundle.putString(KEY_SUPPORT_EMAIL_VIP, supportEmailVip);
        return bundle;
    }
}
