/*
 * Feeds the drag-list library. Each item pairs a stable id, returned by getUniqueItemId so the
 * library can track a row while it moves, with the canvas view the row stands for. Previews are
 * bitmaps drawn from the live views and cached by view, so a later change to a layer does not show
 * until a new adapter is built.
 */
package app.designs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;

import com.jalnotia.logomaker.app.R;
import com.woxthebox.draglistview.DragItemAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One row per canvas layer (id, view), topmost first: a small picture of the layer and a handle to
 * drag it up or down.
 */
public class LayerListAdapter extends DragItemAdapter<Pair<Long, View>, LayerListAdapter.LayerHolder> {

    private final FragmentActivity activity;
    /** Each layer is drawn once per list; rows are bound again while a row is dragged. */
    private final HashMap<View, Bitmap> snapshots = new HashMap<>();

    public LayerListAdapter(FragmentActivity activity, ArrayList<Pair<Long, View>> layers) {
        this.activity = activity;
        setItemList(layers);
    }

    @Override
    public long getUniqueItemId(int position) {
        return mItemList.get(position).first;
    }

    @Override
    public LayerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(activity).inflate(R.layout.logo_layer_list_item, parent, false);
        return new LayerHolder(row);
    }

    @Override
    public void onBindViewHolder(LayerHolder holder, int position) {
        // The superclass bind keeps the library's drag handling for this row.
        super.onBindViewHolder(holder, position);
        View layer = mItemList.get(position).second;
        // computeIfAbsent stores nothing when snapshot returns null, so a layer without a size is
        // drawn again on its next bind.
        holder.preview.setImageBitmap(snapshots.computeIfAbsent(layer, LayerListAdapter::snapshot));
    }

    /** The layer as drawn on the canvas, or null while it has no size. */
    private static Bitmap snapshot(View layer) {
        if (layer == null || layer.getWidth() <= 0 || layer.getHeight() <= 0) {
            return null;
        }
        // ARGB_8888 keeps transparency and takes 4 bytes per pixel, e.g. 1,000,000 bytes for a
        // 500x500 layer.
        Bitmap bitmap = Bitmap.createBitmap(layer.getWidth(), layer.getHeight(), Bitmap.Config.ARGB_8888);
        layer.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static final class LayerHolder extends DragItemAdapter.ViewHolder {
        public final ImageView preview;

        LayerHolder(View row) {
            // R.id.layer_handle is the view that starts a drag; false means a plain touch on it
            // starts the drag, not a long press.
            super(row, R.id.layer_handle, false);
            preview = row.findViewById(R.id.layer_image);
        }
    }
}
