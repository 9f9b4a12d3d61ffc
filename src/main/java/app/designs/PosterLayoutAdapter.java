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
   * Starts at 500, so no row shows the selection marker until one is chosen, as long as the list
   * has 500 items or fewer.
   */
  public int selectedPosition = 500;
  
  public PosterLayoutAdapter(Context paramContext, int[] paramArrayOfInt)
  {
    this.context = paramContext;
    this.items = paramArrayOfInt;
  }
  
  @Override
  public int getItemCount()
  {
    return this.items.length;
  }
  
  @Override
  public long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  @Override
  public int getItemViewType(int paramInt)
  {
    // The view type equals the position, so every position has its own type and a holder is only
    // reused for the same position.
    return paramInt;
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt)
  {
    PosterLayoutAdapter.ItemHolder paramItemHolder = (PosterLayoutAdapter.ItemHolder) paramViewHolder;
    Integer resId = this.items[paramInt];
    RequestBuilder<Drawable> request = Glide.with(this.context).asDrawable();
    request.load(resId);
    RequestOptions options = new RequestOptions();
    request.apply(options.fitCenter().lock());
    request.into(paramItemHolder.image);
    // 0 is VISIBLE and 4 is INVISIBLE. The hidden marker keeps its space, so selecting a row does
    // not shift the layout.
    if (this.selectedPosition == paramInt) {
      paramItemHolder.viewImage.setVisibility(0);
    } else {
      paramItemHolder.viewImage.setVisibility(4);
    }
    // A new listener is bound on every bind, so it carries this row's current position.
    paramItemHolder.layout.setOnClickListener(new LayoutSelectListener(this, paramInt));
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt)
  {
    PosterLayoutAdapter.ItemHolder holder = new PosterLayoutAdapter.ItemHolder(LayoutUtils.inflate(paramViewGroup, R.layout.logo_layout_recyleview_adapter, paramViewGroup, false));
    // The id and focus flags go on the parent RecyclerView, not on the inflated item. The id is
    // the view type, which is also the position.
    paramViewGroup.setId(paramInt);
    paramViewGroup.setFocusable(false);
    paramViewGroup.setFocusableInTouchMode(false);
    return holder;
  }
  
  public static final class ItemHolder
    extends RecyclerView.ViewHolder
  {
    public final ImageView image;
    public final LinearLayout layout;
    public final ImageView viewImage;
    
    public ItemHolder(View paramView)
    {
      super(paramView);
      this.image = ((ImageView)paramView.findViewById(R.id.item_image));
      this.viewImage = ((ImageView)paramView.findViewById(R.id.view_image));
      this.layout = ((LinearLayout)paramView.findViewById(R.id.lay));
    }
  }
}
