package listeners;

import android.view.View;

/**
 * Does nothing on click. Setting it still makes a view clickable.
 */
public final class BlurSeekClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
