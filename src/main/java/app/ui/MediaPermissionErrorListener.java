/*
 * Reports a failed Dexter permission request from TemplatePagerFragment with a short localized
 * toast and does nothing else: no retry follows, and no fragment state changes.
 */
package app.ui;

import android.widget.Toast;

import com.jalnotia.logomaker.app.R;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/** TemplatePagerFragment's permission request failed: a short error toast (both SDK branches). */
public final class MediaPermissionErrorListener implements PermissionRequestErrorListener {
    public final TemplatePagerFragment fragment;

    public MediaPermissionErrorListener(TemplatePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(DexterError error) {
        // Needs the fragment to be attached, because getString throws IllegalStateException once
        // it is detached.
        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
    }
}
