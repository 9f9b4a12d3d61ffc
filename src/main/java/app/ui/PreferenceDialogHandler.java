/*
 * Bundles several callbacks sharing the untyped fields first and second plus an int kind; each
 * method casts the fields to its own expected types, so an instance serves only the callback it
 * was built for. The Volley error path dismisses a download dialog, the preference click either
 * delegates or shows the premium offering, and invoke picks one of two forwarding calls by kind.
 */
package app.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.preference.Preference;

import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;
import com.zipoapps.premiumhelper.ui.preferences.PremiumPreference;

import events.EventDispatcher;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import premium.PremiumEvents;
import premium.PremiumManager;

public final class PreferenceDialogHandler implements Response.ErrorListener, com.applovin.exoplayer2.l.p_2.a_2, EventDispatcher.Listener, r80.a_2, Preference.OnPreferenceClickListener {
    /**
     * Read only by invoke: 1 selects the first call, any other value, including the 0 passed by
     * LogoDownloadClickListener, selects kn.C.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public PreferenceDialogHandler(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        LogoDownloadClickListener listener = (LogoDownloadClickListener) this.first;
        ProgressDialog dialog = (ProgressDialog) this.second;
        // The dialog is dismissed only while the fragment's activity is still there; otherwise it
        // stays on screen.
        if (!BitmapWriteRunnable.isGone(listener.adapter.fragment.activity)) {
            dialog.dismiss();
        }
    }

    @Override // androidx.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        PremiumPreference premiumPreference = (PremiumPreference) this.first;
        Context context = (Context) this.second;
        // When C() returns false, the click goes to the preference's own listener in P, and with
        // none set it is reported as not handled.
        if (!premiumPreference.C()) {
            Preference.OnPreferenceClickListener clickListener = premiumPreference.P;
            return clickListener != null ? clickListener.onPreferenceClick(preference) : false;
        }
        // A context that is not an Activity gets no offering, yet the click still returns true as
        // handled.
        if (context instanceof Activity) {
            PremiumManager.showOffering(PremiumManager.Companion.getInstance(), PremiumEvents.Source.PREFERENCE + "_" + premiumPreference.m);
        }
        return true;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 1:
                com.applovin.exoplayer2.a.a_2.h0((com.applovin.exoplayer2.a.b_2.a_2) this.first, (com.applovin.exoplayer2.h.m_2) this.second, (com.applovin.exoplayer2.a.b_2) obj);
                return;
            default:
                kn.C((x8_2.a_2) this.first, (Exception) this.second, (x8_2) obj);
                return;
        }
    }
}
