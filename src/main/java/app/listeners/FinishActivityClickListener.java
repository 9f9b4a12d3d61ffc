/*
 * Finishes the poster editor activity when its view is clicked, with no confirmation step first.
 */
package app.listeners;

import android.view.View;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

public final class FinishActivityClickListener implements View.OnClickListener {

    public final Logo_PosterMAKERActivity activity;

    public FinishActivityClickListener(Logo_PosterMAKERActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
