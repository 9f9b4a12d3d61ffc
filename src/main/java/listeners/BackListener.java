/*
 * Delegates to onBackPressed of the given activity, so any back handling that activity overrides
 * also applies to the toolbar button.
 */
package listeners;

import android.app.Activity;
import android.view.View;

/** The toolbar's back button: the same as the back key. */
public final class BackListener implements View.OnClickListener {
    public final Activity activity;

    public BackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
