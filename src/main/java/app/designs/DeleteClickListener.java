/*
 * The position is fixed when the listener is built, so the bound check guards against the list
 * having shrunk since then.
 */
package app.designs;

import android.app.Dialog;
import android.view.View;

/** Deletes the saved design at position (its files and its rows), then closes the dialog. */
public final class DeleteClickListener implements View.OnClickListener {
    public final ThumbnailAdapter adapter;
    public final int position;
    public final Dialog dialog;

    public DeleteClickListener(ThumbnailAdapter adapter, int position, Dialog dialog) {
        this.adapter = adapter;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (position < adapter.getCount()) {
            app.data.SavedImageItem item = adapter.getItem(position);
            // Files and rows are removed only for an item with a thumbnail path; the item is
            // dropped from the list either way.
            if (item != null && item.path != null) {
                app.data.ImageDatabase.deleteDesign(adapter.getContext(), item);
            }
            adapter.remove(item);
            adapter.notifyDataSetChanged();
        }
        // The dialog closes in every case, including when the position is out of range.
        dialog.dismiss();
    }
}
