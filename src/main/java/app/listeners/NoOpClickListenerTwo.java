package app.listeners;

import android.view.View;

/** Click listener that does nothing. */
public final class NoOpClickListenerTwo implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
