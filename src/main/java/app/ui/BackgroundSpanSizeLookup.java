/*
 * Span sizes for the background grid's three columns, read from the adapter's view type for each
 * position.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

public final class BackgroundSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final BackgroundCategoryFragment fragment;

    public BackgroundSpanSizeLookup(BackgroundCategoryFragment categoryFragment) {
        this.fragment = categoryFragment;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int i) {
        // View type 0 takes 1 span and type 1 takes 3. Any other type returns -1.
        int itemViewType = this.fragment.adapter.getItemViewType(i);
        if (itemViewType != 0) {
            if (itemViewType == 1) {
                return 3;
            }
            return -1;
        }
        return 1;
    }
}
