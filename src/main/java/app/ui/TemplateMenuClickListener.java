/*
 * Opens the edit-design popup menu for a saved-design row, anchored at the row holder's
 * menuAnchor. Menu choices go to TemplateMenuItemListener, which reads this object's adapter,
 * holder, position and item.
 */
package app.ui;

import android.view.View;
import android.widget.PopupMenu;

import app.data.SavedImageItem;

import com.jalnotia.logomaker.app.R;

public final class TemplateMenuClickListener implements View.OnClickListener {

    public final ImportFragment.ImagesAdapter.ImageViewHolder itemHolder;
    public final ImportFragment.ImagesAdapter holder;
    /**
     * Passed on unchanged as the editor's "position" extra and to the delete listener.
     */
    public final int position;
    public final SavedImageItem item;

    public TemplateMenuClickListener(ImportFragment.ImagesAdapter imagesAdapter, ImportFragment.ImagesAdapter.ImageViewHolder itemHolder, int i, SavedImageItem item) {
        this.holder = imagesAdapter;
        this.itemHolder = itemHolder;
        this.position = i;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(this.holder.fragment.getActivity(), this.itemHolder.menuAnchor);
        popupMenu.inflate(R.menu.logo_menu_edit_design);
        popupMenu.setOnMenuItemClickListener(new TemplateMenuItemListener(this));
        popupMenu.show();
    }
}
