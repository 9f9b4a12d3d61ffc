// Stand-in for the PremiumHelper SDK (com.zipoapps.premiumhelper, R8 names); plain stand-in, no ads, no purchases.
package rf;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotia.logomaker.app.R;

import app.listeners.ShareAppPreferenceListener;
import app.utils.ToastUtils;

/** The settings screen: lists the support e-mail addresses given in its arguments (rf.a_2.a()) a share entry and a premium entry. */
public class d extends app.settings.SettingsFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String email = args.getString(a_2.KEY_SUPPORT_EMAIL);
        String emailVip = args.getString(a_2.KEY_SUPPORT_EMAIL_VIP);
        if (email != null) {
            addRow(list, getString(R.string.ph_settings_support, email));
        }
        if (emailVip != null) {
            addRow(list, getString(R.string.ph_settings_support_vip, emailVip));
        }
        // The share entry shares the app's store page (ShareAppPreferenceListener, the SDK's "share app" preference).
        addRow(list, getString(R.string.ph_settings_share)).setOnClickListener(
                v -> new ShareAppPreferenceListener(this).onPreferenceClick(null));
        // The premium entry opens the offer through the app's facade.
        addRow(list, getString(R.string.ph_settings_premium)).setOnClickListener(
                v -> ToastUtils.showToast(v.getContext(), "settings"));
        return list;
    }

    private static TextView addRow(LinearLayout list, String text) {
        TextView row = new TextView(list.getContext());
        row.setText(text);
        int pad = (int) (16 * list.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        list.addView(row);
        return row;
    }
}
