package app.ui;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;

import java.io.File;

import app.data.ImageDatabase;
import app.data.SavedImageItem;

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
        if (position < fragment.items.size()) {
            SavedImageItem item = fragment.items.get(position);
            for (String path : new String[]{item.path, item.cachedImagePath}) {
                if (path != null) {
                    new File(Uri.parse(path).getPath()).delete();
                }
            }
            ImageDatabase database = new ImageDatabase(fragment.requireContext());
            database.delete(item.categoryId);
            database.close();
        }
        dialog.dismiss();
        fragment.loadDesigns();
    }
}
