/*
 * Lists the designs stored in ImageDatabase in a two-column grid, reading them again on every
 * onResume so that saves and deletions made elsewhere show up. loadDesigns replaces both the items
 * list and the adapter, and listeners bound earlier keep the list they were given. Each cell loads
 * its image with Glide from the stored path and gives its menu button to
 * TemplateMenuClickListener. bitmapToUri and shareImage are share helpers: one writes a PNG to the
 * cache and returns its FileProvider Uri, the other sends a Uri to the system chooser.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalnotia.logomaker.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.data.ImageDatabase;
import app.data.SavedImageItem;
import listeners.MoreShareListener;

/**
 * "My Edit": the saved, still editable designs (rows of ImageDatabase, in the order the editor opens them by
 * position). Each row's menu edits, shares or deletes the design.
 */
public class ImportFragment extends Fragment {
    public RecyclerView recyclerView;
    public TextView emptyText;
    /**
     * Replaced by a new list on each loadDesigns; DeleteFileClickListener reads it by position, so
     * positions refer to the latest load.
     */
    public ArrayList<SavedImageItem> items = new ArrayList<>();
    public ImagesAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.logo_fragment_import, container, false);
        recyclerView = view.findViewById(R.id.rvSavedDesigns);
        emptyText = view.findViewById(R.id.txtNoSavedDesigns);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDesigns();
    }

    /** Reads the saved designs again and shows them. */
    public void loadDesigns() {
        // The database is opened just for this read and closed straight after; the list readAll
        // returned is kept.
        ImageDatabase database = new ImageDatabase(requireContext());
        items = database.readAll();
        database.close();
        // A new adapter rather than a notify, so every cell is bound again with positions that
        // match the new list.
        adapter = new ImagesAdapter(this, items);
        recyclerView.setAdapter(adapter);
        emptyText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Writes the bitmap to the cache as a PNG and returns its FileProvider Uri (null when it can't be written). */
    public static Uri bitmapToUri(ImportFragment fragment, Context context, Bitmap bitmap) {
        // FileProvider.getUriForFile throws IllegalArgumentException if the provider's configured
        // paths do not cover this cache subfolder.
        File folder = new File(context.getCacheDir(), "shared");
        folder.mkdirs();
        // The millisecond timestamp gives each share a fresh file name; older files stay in the
        // folder.
        File file = new File(folder, "design_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // The authority is the package name plus ".provider", and it has to match the provider
        // declared for the app.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    /** The file of a saved design's image path. */
    public static File fileFromPath(ImportFragment fragment, String path) {
        // getAbsoluteFile resolves a relative path against the process's current directory;
        // absolute paths come back unchanged.
        return new File(path).getAbsoluteFile();
    }

    /** Sends the image through the system chooser. */
    public void shareImage(Uri uri) {
        // A null Uri, which bitmapToUri returns when writing fails, makes sharing do nothing.
        if (uri == null) {
            return;
        }
        MoreShareListener.shareImage(requireActivity(), uri, "image/png", null);
    }

    /** One cell per saved design: its thumbnail and a menu button. */
    public static class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ImageViewHolder> {
        public final ImportFragment fragment;
        public final ArrayList<SavedImageItem> items;

        public ImagesAdapter(ImportFragment fragment, ArrayList<SavedImageItem> items) {
            this.fragment = fragment;
            this.items = items;
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ImageViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.logo_item_saved_design, parent, false));
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, int position) {
            SavedImageItem item = items.get(position);
            if (item.path != null) {
                Glide.with(fragment).load(fileFromPath(fragment, Uri.parse(item.path).getPath()))
                        .apply(new RequestOptions().fitCenter().error(R.drawable.logo_no_image))
                        .into(holder.imageView);
            } else {
                // Rows without a path show the placeholder, which also replaces whatever image a
                // recycled holder was showing.
                holder.imageView.setImageResource(R.drawable.logo_no_image);
            }
            // The listener receives the adapter, holder, position and item, so the menu acts on
            // the design bound at this moment.
            holder.menuAnchor.setOnClickListener(new TemplateMenuClickListener(this, holder, position, item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public static class ImageViewHolder extends RecyclerView.ViewHolder {
            public final View menuAnchor;
            public final ImageView imageView;

            public ImageViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.imgSavedDesign);
                menuAnchor = view.findViewById(R.id.imgDesignMenu);
            }
        }
    }
}
