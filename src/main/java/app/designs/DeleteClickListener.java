package app.designs;

import android.app.Dialog;
import android.view.View;

import java.io.File;

/** Deletes the saved design at position (its file and its row), then closes the dialog. */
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
            if (item != null && item.path != null) {
                new File(String.valueOf(item.path)).delete();
                app.data.ImageDatabase database = new app.data.ImageDatabase(adapter.getContext());
                database.delete(item.categoryId);
                database.close();
            }
            adapter.remove(item);
            adapter.notifyDataSetChanged();
        }
        dialog.dismiss();
    }
}
