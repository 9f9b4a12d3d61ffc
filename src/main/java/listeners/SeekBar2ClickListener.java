package listeners;

import android.view.View;

/** Click listener that does nothing. */
public final class SeekBar2ClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
