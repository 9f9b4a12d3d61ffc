package listeners;

import android.view.View;

/** Click listener that does nothing. */
public final class SeekbarContainerClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
