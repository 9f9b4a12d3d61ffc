/*
 * Paired with the category screen's permission request. Dexter reaches it only when the request
 * itself errors, not on a denial, which goes to the permissions listener. Its one effect is a
 * toast.
 */
package app.listeners;

import android.content.Context;
import android.widget.Toast;

import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.activity.Logo_CategoryTemplateActivity;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/**
 * Shows a short error toast when the permission request itself fails. The error
 * details are not used.
 */
public final class CategoryPermissionErrorListener implements PermissionRequestErrorListener {
    private final Logo_CategoryTemplateActivity activity;

    public CategoryPermissionErrorListener(Logo_CategoryTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(DexterError dexterError) {
        Context context = this.activity;
        // The toast is shown with the application context, while its text is looked up through the
        // activity.
        Toast.makeText(context.getApplicationContext(), context.getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
    }
}
