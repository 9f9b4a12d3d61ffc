package listeners;

import android.view.View;

/**
 * Does nothing on click. The editor sets it on its panels and seek bars: a view with a click
 * listener is clickable, so taps on it stop there.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
