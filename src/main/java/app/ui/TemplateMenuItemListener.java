/*
 * Handles the three choices of a saved design's popup menu, using the row data kept by
 * TemplateMenuClickListener. Delete shows a confirmation dialog whose buttons hand off to
 * DeleteFileClickListener and DialogDismissListener. Edit starts Logo_PosterMAKERActivity with the
 * row position. Share loads the image with Glide into the row's image view, and the attached
 * listener builds a Uri and shares it.
 */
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import app.data.SavedImageItem;

import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

import java.io.File;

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
                FragmentActivity fragmentActivity = imagesFragment.getActivity();
                final Dialog dialog = new Dialog(fragmentActivity, R.style.ThemeWithCorners);
                dialog.setContentView(R.layout.logo_layout_delete_dialog);
                // Back presses and outside taps do not close the dialog, so only its two buttons
                // end it.
                dialog.setCancelable(false);
                View cancelButton = (Button) dialog.findViewById(R.id.btnCancel);
                View deleteButton = dialog.findViewById(R.id.btnDelete);
                final int position = menuClickListener.position;
                deleteButton.setOnClickListener(new DeleteFileClickListener(imagesFragment, position, dialog));
                cancelButton.setOnClickListener(new DialogDismissListener(dialog));
                dialog.show();
                return true;
            case R.id.EditTemplate:
                Intent intent = new Intent(menuClickListener.holder.fragment.getActivity(), Logo_PosterMAKERActivity.class);
                // The editor gets the row position and loadUserFrame set to false; the Temp_Type
                // extra carries its own key as its value.
                intent.putExtra("position", menuClickListener.position);
                intent.putExtra("loadUserFrame", false);
                intent.putExtra("Temp_Type", "Temp_Type");
                menuClickListener.holder.fragment.startActivity(intent);
                return true;
            case R.id.ShareTemplate:
                final boolean contains;
                try {
                    // A null item or path throws here; the catch shows the no-image drawable in
                    // the row and ends the handling.
                    contains = menuClickListener.item.path.toString().contains("thumb");
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    menuClickListener.itemHolder.imageView.setImageBitmap(BitmapFactory.decodeResource(menuClickListener.holder.fragment.getActivity().getResources(), R.drawable.logo_no_image));
                    return true;
                }
                final ImportFragment.ImagesAdapter.ImageViewHolder itemHolder = menuClickListener.itemHolder;
                final ImportFragment.ImagesAdapter holder = menuClickListener.holder;
                final SavedImageItem item = menuClickListener.item;
                try {
                    RequestBuilder<Drawable> loadRequest;
                    // A path containing "thumb" is loaded as an absolute file. Otherwise only a
                    // path containing "raw" goes on: it is parsed as a Uri, and
                    // ImportFragment.fileFromPath turns the Uri's path part into a File.
                    if (contains) {
                        RequestManager requestManager = Glide.with(holder.fragment.getActivity());
                        String filePath = item.path;
                        File actualImage = new File(filePath).getAbsoluteFile();
                        loadRequest = requestManager.asDrawable().load(actualImage);
                        // fitCenter scales the image to fit inside the view, and lock() stops
                        // these options from being changed afterwards.
                        loadRequest = loadRequest.apply(new RequestOptions().fitCenter().lock());
                        loadRequest = loadRequest.listener(new SharePreviewLoadListener(this));
                    } else {
                        if (!item.path.toString().contains("raw")) {
                            // A path with neither "thumb" nor "raw" is consumed without sharing
                            // anything.
                            return true;
                        }
                        RequestManager requestManager = Glide.with(holder.fragment.getActivity());
                        File rawFile = ImportFragment.fileFromPath(holder.fragment, Uri.parse(item.path).getPath());
                        loadRequest = requestManager.asDrawable().load(rawFile);
                        loadRequest = loadRequest.apply(new RequestOptions().fitCenter().lock());
                        loadRequest = loadRequest.listener(new SharePreviewRawLoadListener(this));
                    }
                    // into() starts the load. The share happens later in the listener, once Glide
                    // has the image, so this method returns before anything is shared.
                    loadRequest.into(itemHolder.imageView);
                    return true;
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    menuClickListener.itemHolder.imageView.setImageBitmap(BitmapFactory.decodeResource(menuClickListener.holder.fragment.getActivity().getResources(), R.drawable.logo_no_image));
                    return true;
                }
        }
        // Any other menu id is reported as not handled.
        return false;
    }
}
