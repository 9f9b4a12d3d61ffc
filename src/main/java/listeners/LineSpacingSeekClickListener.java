package listeners;

import android.view.View;

/**
 * Click listener that does nothing.
 */
public final class LineSpacingSeekClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
