/*
 * Fills a grid with saved designs or built-in templates, depending on source. With "MY_TEMP", a
 * path containing "thumb" is loaded as an image file. A path containing "raw" is first
 * deserialized as a SavedPoster through a stream that accepts only listed package prefixes,
 * falling back to a placeholder image when it cannot be read. Other sources treat the path as a
 * drawable resource name. Every row's delete button opens a confirmation dialog whose delete
 * action goes to DeleteClickListener with the row position.
 */
package app.designs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.activity.Logo_MyDesignActivity;
import app.data.SavedImageItem;
import app.listeners.DismissDialogClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import app.saved.SavedPoster;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.Objects;

public final class ThumbnailAdapter
        extends ArrayAdapter<SavedImageItem> {
    public final Context context;
    public static final int DEFAULT_POSITION = 0;
    public final String source;

    /**
     * Class-name prefixes a poster file may contain; any other class is rejected before it is
     * loaded.
     */
    private static final String[] POSTER_PACKAGES = {
            "java.lang.", "java.util.", "java.math.", "app.", "com.jalnotia.logomaker.app."
    };

    /**
     * Strips leading '[' array markers and unwraps object arrays: "[[Ljava.lang.String;" becomes
     * "java.lang.String" and matches "java.lang.", while "java.io.File" matches no prefix and
     * fails.
     */
    private static boolean isPosterClass(String name) {
        int i = 0;
        while (i < name.length() && name.charAt(i) == '[') {
            i++;
        }
        String base = name.substring(i);
        if (i > 0) {
            // A single character left after the brackets is a primitive element type, as in "[I",
            // and is accepted.
            if (base.length() == 1) {
                return true;
            }
            if (base.startsWith("L") && base.endsWith(";")) {
                base = base.substring(1, base.length() - 1);
            }
        }
        // A prefix match also accepts every subpackage of the listed packages.
        for (String prefix : POSTER_PACKAGES) {
            if (base.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * resolveClass runs for each class descriptor read from the stream, so the check applies to
     * the whole object graph, not just the top object.
     */
    private static ObjectInputStream posterInputStream(FileInputStream in) throws IOException {
        return new ObjectInputStream(in) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                if (!isPosterClass(desc.getName())) {
                    // InvalidClassException is an IOException, so the catch below logs it and
                    // leaves savedPoster null.
                    throw new InvalidClassException(desc.getName(), "Unexpected class in poster file");
                }
                return super.resolveClass(desc);
            }
        };
    }

    public ThumbnailAdapter(Logo_MyDesignActivity activity, ArrayList<SavedImageItem> items, String source) {
        // The resource id 0 is never used for inflation, because getView is overridden.
        super(activity, 0, items);
        this.context = activity;
        this.source = source;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ThumbHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.getContext()).inflate(R.layout.logo_item_grid_poster_design_thumbnail, (ViewGroup) null);
            holder = new ThumbHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ThumbHolder) convertView.getTag();
        }
        SavedImageItem item = this.getItem(position);
        // Only "MY_TEMP" shows the delete button and reads files; any other source is treated as
        // built-in templates.
        if (source.equals("MY_TEMP")) {
            ImageView deleteButton = holder.deleteButton;
            ImageView preview = holder.preview;
            deleteButton.setVisibility(View.VISIBLE);

            try {
                // Checked in order, so a path containing both "thumb" and "raw" is treated as a
                // thumbnail, and a path containing neither loads nothing.
                if (item.path.contains("thumb")) {
                    RequestManager manager = Glide.with(this.context);
                    File absoluteFile = new File(item.path).getAbsoluteFile();
                    RequestBuilder<Drawable> request = manager.asDrawable().load(absoluteFile);
                    request = request.apply(new RequestOptions().fitCenter().lock());
                    request.into(preview);

                } else if (item.path.contains("raw")) {

                    RequestManager manager = Glide.with(this.context);
                    // Parsing as a Uri takes the path part, whether item.path is a plain path or a
                    // file Uri.
                    String path = (Uri.parse(item.path)).getPath();
                    SavedPoster savedPoster = null;
                    // Try-with-resources closes both streams, including when reading fails.
                    try (FileInputStream fileInputStream = new FileInputStream(new File(path));
                        ObjectInputStream  objectInputStream = posterInputStream(fileInputStream)) {
                        savedPoster = (SavedPoster) objectInputStream.readObject();

                    } catch (FileNotFoundException e) {
                        // Each failure is only logged, which leaves savedPoster null.
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }

                    // A poster that could not be read falls through to the placeholder image below
                    Objects.requireNonNull(savedPoster);

                    // The decoded poster only confirms the file can be read; Glide is given the
                    // same file to draw.
                    RequestBuilder<Drawable> request = manager.asDrawable().load(new File(path));
                    request = request.apply(new RequestOptions().fitCenter().lock());
                    request.into(preview);

                }
            } catch (NullPointerException ex) {
                // Any NullPointerException in this block, including one from an unreadable poster,
                // ends here and shows the bundled no-image drawable.
                ex.printStackTrace();
                holder.preview.setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(), R.drawable.logo_no_image));
            }
        } else {
            RequestManager manager = Glide.with(this.context);
            // getIdentifier returns 0 when no drawable has that name.
            Integer resId = this.context.getResources().getIdentifier(item.path, "drawable", this.context.getPackageName());
            RequestBuilder<Drawable> request = manager.asDrawable().load(resId);
            request = request.apply(new RequestOptions().fitCenter().lock());
            request.into(holder.preview);
        }

        // Attached on every bind so a recycled row acts on the position it now shows.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Dialog dialog = new Dialog(ThumbnailAdapter.this.context, R.style.ThemeWithCorners);
                dialog.setContentView(R.layout.logo_layout_delete_dialog);
                // Not cancelable, so back presses and outside taps do not close the dialog.
                dialog.setCancelable(false);
                final Button btnCancel = dialog.findViewById(R.id.btnCancel);
                btnCancel.setOnClickListener(new DismissDialogClickListener(dialog));
                // The delete action receives the adapter, the row position and the dialog.
                dialog.findViewById(R.id.btnDelete).setOnClickListener(new DeleteClickListener(ThumbnailAdapter.this, position, dialog));
                dialog.show();
            }
        });
        return convertView;
    }

    /**
     * Holds the preview image and delete button of one grid cell, kept in the view's tag.
     */
    public final class ThumbHolder {
        public final ImageView deleteButton, preview;

        public ThumbHolder(View view) {
            this.preview = ((ImageView) view.findViewById(R.id.image));
            this.deleteButton = ((ImageView) view.findViewById(R.id.iVDelete));
        }
    }
}
