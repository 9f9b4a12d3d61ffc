/*
 * Shows saved image files in a grid, each with a share button. getView reuses rows through a
 * FileHolder kept in the view's tag and loads the file with Glide. The share button sends that
 * file to another app through a FileProvider content Uri and a system chooser. A null files array
 * yields an empty grid.
 */
package app.designs;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jalnotia.logomaker.app.R;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import app.utils.ToastUtils;

import java.io.File;

public final class FileGridAdapter
  extends BaseAdapter
{
  public final Context context;
  public final File[] files;
  
  public FileGridAdapter(Context context, File[] files)
  {
    this.context = context;
    this.files = files;
  }
  
  @Override
  public int getCount()
  {
    // A null array counts as an empty list instead of failing.
    if (files == null) {
      return 0;
    }
    return files.length;
  }
  
  @Override
  public Object getItem(int position)
  {
    // Items are not exposed through getItem, and every row reports id 0; the grid only needs the
    // count and the views.
    return null;
  }
  
  @Override
  public long getItemId(int position)
  {
    return 0L;
  }
  
  @Override
  public View getView(final int position, View convertView, ViewGroup parent)
  {
    LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    final FileHolder holder;
    View view;
    // On first use the child views are looked up once and stored in the tag; recycled rows read
    // them back.
    if (convertView == null)
    {
      holder = new FileHolder();
      // Inflated without a parent, so the layout root's own layout_ attributes are not applied.
      view = inflater.inflate(R.layout.logo_item_grid_thumbnail, null);
      holder.image = ((ImageView)view.findViewById(R.id.image));
      holder.shareButton = ((ImageView)view.findViewById(R.id.imgSharePoster));
      view.setTag(holder);
    }
    else
    {
      holder = (FileHolder)convertView.getTag();
      view = convertView;
    }
    holder.image.setId(position);
    RequestManager manager = Glide.with(context);
    File file = this.files[position];
    RequestBuilder<Drawable> request = manager.asDrawable().load(file);
    request = request.apply(new RequestOptions().fitCenter().lock());

    request.into(holder.image);
    // A fresh listener on each bind captures the current position, so a recycled row shares the
    // file it now shows.
    holder.shareButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        File sharedFile = FileGridAdapter.this.files[position];
        try
        {
          // A content Uri of the app's FileProvider, which the receiving app may read.
          Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", sharedFile);
          Intent intent = new Intent("android.intent.action.SEND");
          // The wildcard type lets any app that accepts shared streams appear in the chooser.
          intent.setType("*/*");
          intent.putExtra("android.intent.extra.STREAM", uri);
          // Grants the receiving app temporary read access to the content Uri.
          intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          // The share text is followed by a store link built from the package name.
          intent.putExtra("android.intent.extra.TEXT",
                  context.getString(R.string.share_text) + "\nhttps://play.google.com/store/apps/details?id="
                  + context.getPackageName());
          ToastUtils.beforeExternalActivity();
          context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
        }
        catch (Exception e)
        {
          // Any failure while building or starting the share is rethrown unchecked out of onClick.
          throw new RuntimeException(e);
        }
      }
    });
    return view;
  }

  /**
   * Holds the thumbnail and share button of one grid cell.
   */
  static final class FileHolder
  {
    ImageView image;
    ImageView shareButton;
  }
}
