/*
 * Bundles four unrelated callbacks that share two untyped fields, first and second; each method
 * casts them to the types it expects, so an instance only works for the callback it was built for
 * and a mismatch fails with ClassCastException. The error path dismisses a download dialog, the
 * consent path records a form failure on a ConsentManager, the preference path opens
 * PHSettingsActivity, and invoke forwards its values.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import androidx.preference.Preference;

import com.zipoapps.premiumhelper.ui.preferences.common.OpenSettingsPreference;
import com.zipoapps.premiumhelper.ui.settings.PHSettingsActivity;

import consent.ConsentManager;
import consentforms.ConsentFormListener;
import consentforms.FormFailure;
import timber.log.Timber;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import settings.SettingsConfig;

public final class ConsentAndSettingsHandler implements Response.ErrorListener, com.applovin.exoplayer2.l.p_2.a_2, ConsentFormListener, Preference.OnPreferenceClickListener {
    public final Object first;
    public final Object second;

    public ConsentAndSettingsHandler(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        // Expects first to be a LogoDownloadClickListener and second its ProgressDialog; the
        // VolleyError itself is not inspected.
        LogoDownloadClickListener listener = (LogoDownloadClickListener) this.first;
        ProgressDialog dialog = (ProgressDialog) this.second;
        // The dialog is dismissed only while the fragment's activity is still there.
        if (!BitmapWriteRunnable.isGone(listener.adapter.fragment.activity)) {
            dialog.dismiss();
        }
    }

    @Override // consentforms.ConsentFormListener
    public final void onConsentStatus(FormFailure failure) {
        ConsentManager.ConsentStatus status = (ConsentManager.ConsentStatus) this.first;
        ConsentManager consentManager = (ConsentManager) this.second;
        int i = ConsentManager.counter;
        String message = failure.message;
        Object[] objArr = new Object[0];
        // Timber receives an empty argument array, so the message is logged as given rather than
        // used as a format string.
        Timber.tag("v").e(message, objArr);
        // The error is stored on the status before applyStatus and dispatchResult run, so
        // applyStatus receives a status that already holds it; isRequesting is cleared only after
        // dispatch.
        status.error = new ConsentManager.ConsentError(message, failure);
        consentManager.applyStatus(status);
        consentManager.dispatchResult();
        consentManager.isRequesting = false;
    }

    @Override // androidx.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        OpenSettingsPreference settingsPreference = (OpenSettingsPreference) this.first;
        Context context = (Context) this.second;
        String supportEmail = settingsPreference.O;
        String supportEmailVip = settingsPreference.P;
        String versionName = settingsPreference.Q;
        // Arguments are positional: O and P, then 28 nulls, then true and Q; shifting any of them
        // changes which setting each value fills.
        SettingsConfig config = new SettingsConfig(supportEmail, supportEmailVip,
                null, null, null, null, null, null, null,
                null, null, null, null, null, null, null,
                null, null, null, null, null, null, null,
                null, null, null, null, null, null, null,
                true, versionName);
        int i = PHSettingsActivity.c;
        Intent intent = new Intent(context, PHSettingsActivity.class);
        intent.putExtras(config.toBundle());
        context.startActivity(intent);
        // Returning true marks the click as handled, so the preference framework does no further
        // handling of its own.
        return true;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        com.applovin.exoplayer2.a.a_2.c((com.applovin.exoplayer2.a.b_2.a_2) this.first, (String) this.second, (com.applovin.exoplayer2.a.b_2) obj);
    }
}
