/*
 * Refreshes both the previous row and the new one, so anything bound from selectedPosition is
 * redrawn for each.
 */
package app.designs;

import android.view.View;

/** Moves the selection marker of a PosterLayoutAdapter to the tapped row. */
public final class LayoutSelectListener implements View.OnClickListener {
    public final PosterLayoutAdapter adapter;
    public final int position;

    public LayoutSelectListener(PosterLayoutAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The old position is notified before it is overwritten; swapping these steps would
        // refresh the new row twice and leave the old marker in place.
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.selectedPosition = position;
        adapter.notifyItemChanged(adapter.selectedPosition);
    }
}
