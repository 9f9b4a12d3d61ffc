// Stand-in for the PremiumHelper SDK (com.zipoapps.premiumhelper, R8 names); plain stand-in, no ads, no purchases.
package settings;

/** SettingsConfig under another R8 name: the same 32 arguments as rf.a_2. */
public class SettingsConfig extends rf.a_2 {
    public SettingsConfig(String supportEmail, String supportEmailVip, Object a3, Object a4, Object a5, Object a6,
            Object a7, Object a8, Object a9, Object a10, Object a11, Object a12, Object a13, Object a14, Object a15,
            Object a16, Object a17, Object a18, Object a19, Object a20, Object a21, Object a22, Object a23,
            Object a24, Object a25, Object a26, Object a27, Object a28, Object a29, Object a30, boolean a31,
            String versionName) {
        super(supportEmail, supportEmailVip, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, a16, a17,
                a18, a19, a20, a21, a22, a23, a24, a25, a26, a27, a28, a29, a30, a31, versionName);
    }

    public android.os.Bundle toBundle() {
        return a();
    }
}
