package app.listeners;

import android.view.View;

/**
 * Does nothing on click. Setting it still makes a view clickable.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
