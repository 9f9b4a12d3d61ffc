/*
 * With the same inset on all four sides, neighbouring items end up 4 dp apart and edge items sit 2
 * dp from the list's edge.
 */
package app.decoration;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Leaves a small even gap (2 dp on each side) around every item of a grid. */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Uses the system display metrics and is computed once per instance, e.g. 6 px at density 3.0.
     */
    public final int spacing = (int) (2 * Resources.getSystem().getDisplayMetrics().density);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
