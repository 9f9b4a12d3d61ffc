package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentActivity;

import app.model.SavedImageItem;

import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

import java.io.File;

/**
 * Handles Delete, Edit and Share for one saved design. It returns true for those ids and false for
 * any other.
 */
public final class TemplateMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final TemplateMenuClickListener clickListener;

    public TemplateMenuItemListener(TemplateMenuClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        final TemplateMenuClickListener menuClickListener = this.clickListener;
        switch (itemId) {
            case R.id.DeleteTemplate:
                ImportFragment imagesFragment = menuClickListener.holder.fragment;
                FragmentActivity fragmentActivity = imagesFragment.k();
                // Non-cancelable, so only the Cancel or Delete button closes the dialog.
                final Dialog dialog = new Dialog(fragmentActivity, R.style.ThemeWithCorners);
                dialog.setContentView(R.layout.logo_layout_delete_dialog);
                dialog.setCancelable(false);
                View cancelButton = (Button) dialog.findViewById(R.id.btnCancel);
                View deleteButton = dialog.findViewById(R.id.btnDelete);
                final int position = menuClickListener.position;
                deleteButton.setOnClickListener(new DeleteFileClickListener(imagesFragment, position, dialog));
                cancelButton.setOnClickListener(new DialogDismissListener(dialog));
                dialog.show();
                return true;
            case R.id.EditTemplate:
                // Opens the editor on the design at this position, with loadUserFrame set to
                // false.
                Intent intent = new Intent(menuClickListener.holder.fragment.k(), Logo_PosterMAKERActivity.class);
                intent.putExtra("position", menuClickListener.position);
                intent.putExtra("loadUserFrame", false);
                intent.putExtra("Temp_Type", "Temp_Type");
                menuClickListener.holder.fragment.startActivity(intent);
                return true;
            case R.id.ShareTemplate:
                final boolean contains;
                try {
                    // A path containing "thumb" is loaded as a file. Otherwise the path is parsed
                    // as a Uri, and only if it contains "raw". A null path shows the placeholder
                    // image and still counts as handled.
                    contains = menuClickListener.item.path.toString().contains("thumb");
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    menuClickListener.itemHolder.imageView.setImageBitmap(BitmapFactory.decodeResource(menuClickListener.holder.fragment.k().getResources(), R.drawable.logo_no_image));
                    return true;
                }
                final ImportFragment.ImagesAdapter.ImageViewHolder itemHolder = menuClickListener.itemHolder;
                final ImportFragment.ImagesAdapter holder = menuClickListener.holder;
                final SavedImageItem item = menuClickListener.item;
                try {
                    l3.i_2 loadRequest;
                    if (contains) {
                        l3.j_2 requestManager = l3.c_2.g(holder.fragment.k());
                        String filePath = item.path;
                        File actualImage = new File(filePath).getAbsoluteFile();
                        Context context = requestManager.d;
                        loadRequest = new l3.i_2<>(requestManager.c, requestManager, Drawable.class, context);
                        loadRequest.j = actualImage;
                        loadRequest.m = true;
                        loadRequest.h();
                        loadRequest.a(new h4.e_2().f().m().g());
                        loadRequest.d(new SharePreviewLoadListener(this));
                    } else {
                        // A path with neither "thumb" nor "raw" is skipped but still reported as
                        // handled.
                        if (!item.path.toString().contains("raw")) {
                            return true;
                        }
                        l3.j_2 requestManager = l3.c_2.g(holder.fragment.k());
                        ImportFragment.fileFromPath(holder.fragment, Uri.parse(item.path).getPath());
                        loadRequest = requestManager.d();
                        loadRequest.h();
                        loadRequest.a(new h4.e_2().f().m().g());
                        loadRequest.d(new SharePreviewRawLoadListener(this));
                    }
                    // The image is loaded into the row's own view. The attached listener shares it
                    // once it is ready.
                    loadRequest.b(itemHolder.imageView);
                    return true;
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    menuClickListener.itemHolder.imageView.setImageBitmap(BitmapFactory.decodeResource(menuClickListener.holder.fragment.k().getResources(), R.drawable.logo_no_image));
                    return true;
                }
        }
        return false;
    }
}
