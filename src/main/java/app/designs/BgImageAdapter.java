/*
 * Items are the caller's own list, held directly rather than copied, so any change made outside
 * must be followed by a notify call. Thumbnails load from LoadingAdapter's thumbnail base, and
 * taps report the full-image base; both are built from the same image path. The loading row reuses
 * LoadingAdapter's progress layout.
 */
package app.designs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.poster_builder.Logo_BG_Image;

import java.util.ArrayList;

import app.logo.poster.ImagePickCallback;

/**
 * Grid of the images of one category (view type 0); a null item is the loading row (type 1). A
 * tap reports (the images, the image's download address, "") to selectListener.
 */
public class BgImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final FragmentActivity activity;
    public final ArrayList<Logo_BG_Image> items;
    public ImagePickCallback selectListener;

    public BgImageAdapter(FragmentActivity activity, ArrayList<Logo_BG_Image> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Null marks the loading row; onBindViewHolder relies on the same test.
        return items.get(position) == null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // getItemViewType assumes a non-null list, which holds because it is only asked for
        // positions below this count.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.logo_cure_progress_view : R.layout.logo_item_row_backgorunds;
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // view.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Logo_BG_Image image = items.get(position);
        // The loading row has nothing to bind.
        if (image == null) {
            return;
        }
        ImageView view = holder.itemView.findViewById(R.id.IvStickerImage);
        Glide.with(activity).load(LoadingAdapter.THUMB_BASE + image.getImageUrl()).apply(new RequestOptions().centerCrop()).into(view);
        // One listener serves both the cell and its image, so a tap anywhere on the cell reports
        // the same image.
        View.OnClickListener click = v -> {
            if (selectListener != null) {
                selectListener.onItemSelected(items, LoadingAdapter.IMAGE_BASE + image.getImageUrl(), "");
            }
        };
        holder.itemView.setOnClickListener(click);
        view.setOnClickListener(click);
    }
}
