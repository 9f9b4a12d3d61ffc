/*
 * Each row is a plain TextView built in code, reused only when the recycled view is a TextView.
 * The last tapped position is kept in selected and drawn red after notifyDataSetChanged redraws
 * the grid. Typefaces load lazily into an array indexed like fonts, so both keep the same length;
 * the list is fixed after construction.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import callbacks.ItemSelectCallback;

/**
 * The editor's font grid: one sample per font asset path (e.g. "font/Lobster.ttf"), drawn in that
 * font. A tap hands the path to selectCallback.
 */
public class FontAdapter extends BaseAdapter {

    public ItemSelectCallback<ArrayList<String>, Integer, String, Activity> selectCallback;
    private final Context context;
    private final ArrayList<String> fonts;
    /** The typeface of each font, made on its first getView. */
    private final Typeface[] typefaces;
    /**
     * -1 means nothing has been tapped yet, so every sample starts white.
     */
    private int selected = -1;

    public FontAdapter(Context context, String[] fontPaths) {
        this.context = context;
        this.fonts = new ArrayList<>(Arrays.asList(fontPaths));
        this.typefaces = new Typeface[fontPaths.length];
    }

    @Override
    public int getCount() {
        return fonts.size();
    }

    @Override
    public Object getItem(int position) {
        return fonts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView sample = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 48 dp in pixels, e.g. 144 px at density 3.0.
        int height = (int) (48 * context.getResources().getDisplayMetrics().density);
        sample.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        sample.setGravity(Gravity.CENTER);
        sample.setText("Abc");
        sample.setTextColor(position == selected ? Color.RED : Color.WHITE);
        // createFromAsset throws a RuntimeException for a missing or unreadable asset; the default
        // typeface is cached in its place, so a bad path is tried only once.
        if (typefaces[position] == null) {
            try {
                typefaces[position] = Typeface.createFromAsset(context.getAssets(), fonts.get(position));
            } catch (RuntimeException e) {
                typefaces[position] = Typeface.DEFAULT;
            }
        }
        sample.setTypeface(typefaces[position]);
        // A new listener is set on every bind because a recycled view may still carry another
        // position's listener.
        sample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = position;
                notifyDataSetChanged();
                if (selectCallback != null) {
                    // The last argument is null when the adapter was built with a non-Activity
                    // context, so the callback must accept null.
                    selectCallback.onItemSelected(fonts, position, fonts.get(position),
                            context instanceof Activity ? (Activity) context : null);
                }
            }
        });
        return sample;
    }
}
