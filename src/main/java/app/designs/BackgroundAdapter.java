/*
 * Shows drawable resources as tappable tiles in a RecyclerView, with a marker on one selected
 * tile. Binding loads each resource id through Glide and shows the marker only on the row whose
 * position equals selectedPosition. Each row's click goes to a SelectClickListener, which moves
 * the selection and redraws the old and new rows. setSelectedPosition changes the selection from
 * outside and redraws every row.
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

public final class BackgroundAdapter extends RecyclerView.Adapter {
   public final Context context;
   public final int[] items;
   /**
    * Starts at 500, so no marker shows unless the list has more than 500 entries; any value
    * outside 0..length-1 means nothing is selected.
    */
   public int selectedPosition = 500;

   public BackgroundAdapter(Context context, int[] items) {
      this.context = context;
      this.items = items;
   }

   public final void setSelectedPosition(int position) {
      this.selectedPosition = position;
      // Every row is rebound because the previously marked row is not tracked here.
      this.notifyDataSetChanged();
   }

   @Override
   public int getItemCount() {
      return this.items.length;
   }

   @Override
   public long getItemId(int position) {
      return position;
   }

   @Override
   public int getItemViewType(int position) {
      // Returning the position gives each row its own view type, so a holder is only reused for
      // the same position.
      return position;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      // A new listener on every bind captures the position this holder now shows.
      SelectClickListener listener = new SelectClickListener(this, position);
      BackgroundHolder backgroundHolder = (BackgroundHolder) viewHolder;

            // Boxing to Integer makes Glide's load treat the value as a resource id.
            Integer resId = items[position];
            RequestBuilder<Drawable> request = Glide.with(this.context).asDrawable();
            request.load(resId);
            // fitCenter scales the image to fit inside the view, and lock marks the options as
            // final.
            RequestOptions options = new RequestOptions().fitCenter().lock();
            request.apply(options);
            request.into(backgroundHolder.image);
      // The hidden marker still keeps its space.
      if (selectedPosition == position) {
         backgroundHolder.viewImage.setVisibility(View.VISIBLE);
      } else {
         backgroundHolder.viewImage.setVisibility(View.INVISIBLE);
      }

      // Clicks are taken on the row's container layout, not on the image.
      backgroundHolder.layout.setOnClickListener(listener);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      BackgroundHolder holder = new BackgroundHolder(LayoutUtils.inflate(parent, R.layout.logo_recycleview_bg_adapter, parent, false));
      parent.setId(viewType);
      parent.setFocusable(false);
      parent.setFocusableInTouchMode(false);
      return holder;
   }

   /**
    * Caches the tile image, the selection marker and the clickable container.
    */
   public static final class BackgroundHolder extends RecyclerView.ViewHolder {
      public final ImageView image;
      public final LinearLayout layout;
      public final ImageView viewImage;

      public BackgroundHolder(View view) {
         super(view);
         this.image = view.findViewById(R.id.item_image);
         this.viewImage = view.findViewById(R.id.view_image);
         this.layout = view.findViewById(R.id.lay);
      }
   }
}
