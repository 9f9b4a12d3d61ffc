/*
 * Gives each position of StickerCategoryFragment's grid a column span. It asks the fragment's
 * current bgAdapter for that position's view type at layout time, so it follows whichever adapter
 * the field holds then.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Sets how many grid columns each adapter item spans. This assumes a grid of three columns.
 */
public final class StickerSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    // The fragment whose adapter decides the span sizes.
    public final StickerCategoryFragment owner;

    public StickerSpanSizeLookup(StickerCategoryFragment owner) {
        this.owner = owner;
    }

    // View type 0 takes one span, view type 1 fills the whole row of three.
    @Override
    public final int getSpanSize(int position) {
        int itemType = owner.bgAdapter.getItemViewType(position);
        if (itemType != 0) {
            if (itemType != 1) {
                return -1;
            }

            // Must equal the grid's column count: with four columns, a span of 3 would no longer
            // fill the row.
            return 3;
        }

        // Ordinary stickers take one column, so three of them share a row.
        return 1;
    }
}
