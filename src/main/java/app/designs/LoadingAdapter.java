/*
 * Base class for the panels' category lists. Subclasses change what a tap does by overriding
 * onMoreClick and onThumbClick, which the listeners call rather than using callback directly. Each
 * row binds a fresh ThumbAdapter into a horizontal nested list, and both levels share the two base
 * addresses. The items list is the caller's own and holds Logo_Snap_Info entries or null, so it is
 * raw-typed and cast on bind.
 */
package app.designs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.poster_builder.Logo_BG_Image;
import com.jalnotia.logomaker.app.poster_builder.Logo_Snap_Info;

import java.util.ArrayList;

import app.logo.poster.ImagePickCallback;

/**
 * The category list of a panel: one row per Logo_Snap_Info (its name, a "see all" link and a
 * horizontal strip of its thumbnails); a null item is the loading row. A thumbnail tap reports
 * (the category's images, the image's download address, the category name) to callback; "see
 * all" reports an empty address.
 */
public class LoadingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Prefixes for the relative path from Logo_BG_Image.getImageUrl: thumbnails load from
     * THUMB_BASE, and taps hand out addresses on IMAGE_BASE.
     */
    public static final String THUMB_BASE = "https://cdn.logo-assets.example/uploads/";
    public static final String IMAGE_BASE = "https://cdn.images.example/uploads/";
    public final Context context;
    public final ArrayList items;
    public final int type;
    public ImagePickCallback callback;

    public LoadingAdapter(Context context, ArrayList items, int type) {
        this.context = context;
        this.items = items;
        this.type = type;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // The list must not be null; unlike BgImageAdapter, there is no guard here.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            // The progress row needs no fields, so an empty anonymous holder is enough.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.logo_cure_progress_view, parent, false)) {
            };
        }
        return new RowHolder(inflater.inflate(R.layout.logo_item_snap_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading rows get the plain holder and are skipped; only RowHolder rows are category
        // rows.
        if (!(holder instanceof RowHolder)) {
            return;
        }
        RowHolder row = (RowHolder) holder;
        Logo_Snap_Info info = (Logo_Snap_Info) items.get(position);
        row.title.setText(info.getText());
        // The lambdas capture this position's info, so a recycled row reports the category it is
        // bound to now.
        row.more.setOnClickListener(v -> onMoreClick(info));
        // A new ThumbAdapter on every bind replaces any strip left over from a recycled row.
        row.list.setAdapter(new ThumbAdapter(info));
    }

    /** "See all" of a row. */
    public void onMoreClick(Logo_Snap_Info info) {
        if (callback != null) {
            // An empty address is what sets this report apart from a thumbnail tap.
            callback.onItemSelected(info.getBGImages(), "", info.getText());
        }
    }

    /** A thumbnail of a row. */
    public void onThumbClick(Logo_Snap_Info info, Logo_BG_Image image) {
        if (callback != null) {
            // The address is IMAGE_BASE plus the image path, e.g. "a/b.png" gives IMAGE_BASE +
            // "a/b.png".
            callback.onItemSelected(info.getBGImages(), IMAGE_BASE + image.getImageUrl(), info.getText());
        }
    }

    public final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView more;
        public final RecyclerView list;

        public RowHolder(View view) {
            super(view);
            title = view.findViewById(R.id.snap_title);
            more = view.findViewById(R.id.snap_more);
            list = view.findViewById(R.id.snap_list);
            // Set once per holder rather than per bind, since holders are reused.
            list.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
        }
    }

    /**
     * An inner class so it can use the outer context for Glide and call the outer onThumbClick,
     * which lets a subclass override apply to thumbnail taps.
     */
    public final class ThumbAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final Logo_Snap_Info info;

        public ThumbAdapter(Logo_Snap_Info info) {
            this.info = info;
        }

        @Override
        public int getItemCount() {
            // A category with no image list shows an empty strip.
            return info.getBGImages() == null ? 0 : info.getBGImages().size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.logo_item_snap_thumb, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Logo_BG_Image image = info.getBGImages().get(position);
            ImageView view = holder.itemView.findViewById(R.id.snap_thumb);
            // centerCrop fills the cell and crops the image's longer side.
            Glide.with(context).load(THUMB_BASE + image.getImageUrl()).apply(new RequestOptions().centerCrop()).into(view);
            holder.itemView.setOnClickListener(v -> onThumbClick(info, image));
        }
    }
}
