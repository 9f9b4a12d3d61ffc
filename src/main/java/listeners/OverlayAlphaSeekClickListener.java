package listeners;

import android.view.View;

/** Click listener that does nothing. */
public final class OverlayAlphaSeekClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
