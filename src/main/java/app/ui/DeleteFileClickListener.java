/*
 * Handles the Delete button of a saved-design dialog: it deletes the item at the stored position
 * through ImageDatabase, closes the dialog and reloads the list.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import app.data.ImageDatabase;

/** The delete dialog's Delete button: removes the design at position (its files and its row), then shows the list again. */
public final class DeleteFileClickListener implements View.OnClickListener {
    public final ImportFragment fragment;
    public final int position;
    public final Dialog dialog;

    public DeleteFileClickListener(ImportFragment fragment, int position, Dialog dialog) {
        this.fragment = fragment;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // If the list has shrunk since the dialog opened, nothing is deleted, but the dialog still
        // closes and the list reloads.
        if (position < fragment.items.size()) {
            ImageDatabase.deleteDesign(fragment.requireContext(), fragment.items.get(position));
        }
        dialog.dismiss();
        fragment.loadDesigns();
    }
}
