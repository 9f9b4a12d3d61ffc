/*
 * Shows drawable layout thumbnails in a RecyclerView, with a marker on the row at
 * selectedPosition. Each bind loads the resource through Glide, sets the marker's visibility and
 * attaches a LayoutSelectListener built from this adapter and the row position. There is no
 * setter; selectedPosition is a public field.
 */
package app.designs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnotia.logomaker.app.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import app.layout.LayoutUtils;

public final class PosterLayoutAdapter
  extends RecyclerView.Adapter
{
  public final Context context;
  public final int[] items;
  /**
   * Starts at 500, so no row is marked unless the list holds more than 500 entries.
   */
  public int selectedPosition = 500;
  
  public PosterLayoutAdapter(Context context, int[] items)
  {
    this.context = context;
    this.items = items;
  }
  
  @Override
  public int getItemCount()
  {
    return this.items.length;
  }
  
  @Override
  public long getItemId(int position)
  {
    return position;
  }
  
  @Override
  public int getItemViewType(int position)
  {
    // Each position is its own view type, so holders are only recycled for the same position.
    return position;
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
  {
    PosterLayoutAdapter.ItemHolder holder = (PosterLayoutAdapter.ItemHolder) viewHolder;
    // The Integer box makes Glide load the value as a resource id.
    Integer resId = this.items[position];
    RequestBuilder<Drawable> request = Glide.with(this.context).asDrawable();
    request.load(resId);
    RequestOptions options = new RequestOptions();
    // Fits the image inside the view and marks the options as final.
    request.apply(options.fitCenter().lock());
    request.into(holder.image);
    // The hidden marker keeps its space, so selecting a row does not shift the layout.
    if (this.selectedPosition == position) {
      holder.viewImage.setVisibility(View.VISIBLE);
    } else {
      holder.viewImage.setVisibility(View.INVISIBLE);
    }
    // A new listener per bind ties the click to the position this holder now shows.
    holder.layout.setOnClickListener(new LayoutSelectListener(this, position));
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    // Inflates the row layout with the image, marker and clickable container.
    PosterLayoutAdapter.ItemHolder holder = new PosterLayoutAdapter.ItemHolder(LayoutUtils.inflate(parent, R.layout.logo_layout_recyleview_adapter, parent, false));
    parent.setId(viewType);
    parent.setFocusable(false);
    parent.setFocusableInTouchMode(false);
    return holder;
  }
  
  /**
   * Caches the thumbnail, the selection marker and the clickable container of one row.
   */
  public static final class ItemHolder
    extends RecyclerView.ViewHolder
  {
    public final ImageView image;
    public final LinearLayout layout;
    public final ImageView viewImage;
    
    public ItemHolder(View view)
    {
      super(view);
      this.image = ((ImageView)view.findViewById(R.id.item_image));
      this.viewImage = ((ImageView)view.findViewById(R.id.view_image));
      this.layout = ((LinearLayout)view.findViewById(R.id.lay));
    }
  }
}
