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

/**
 * Grid of files, each with a share button. A null array gives an empty grid.
 */
public final class FileGridAdapter
  extends BaseAdapter
{
  public final Context context;
  public final File[] files;
  
  public FileGridAdapter(Context paramContext, File[] paramArrayOfFile)
  {
    this.context = paramContext;
    this.files = paramArrayOfFile;
  }
  
  @Override
  public int getCount()
  {
    File[] localObject = this.files;
    // A null array counts as zero rows, so getView is never called with it.
    if (localObject == null) {
      return 0;
    }
    return localObject.length;
  }
  
  @Override
  public Object getItem(int paramInt)
  {
    // Items and ids are not used. Rows are addressed only by position into files.
    return null;
  }
  
  @Override
  public long getItemId(int paramInt)
  {
    return 0L;
  }
  
  @Override
  public View getView(final int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    final Context localContext = this.context;
    LayoutInflater localLayoutInflater = (LayoutInflater)localContext.getSystemService("layout_inflater");
    final FileHolder localFileHolder;
    View localView;
    if (paramView == null)
    {
      localFileHolder = new FileHolder();
      localView = localLayoutInflater.inflate(R.layout.logo_item_grid_thumbnail, null);
      localFileHolder.image = ((ImageView)localView.findViewById(R.id.image));
      localFileHolder.shareButton = ((ImageView)localView.findViewById(R.id.imgSharePoster));
      localView.setTag(localFileHolder);
    }
    else
    {
      localFileHolder = (FileHolder)paramView.getTag();
      localView = paramView;
    }
    // The image view's id is set to its row position.
    localFileHolder.image.setId(paramInt);
    RequestManager manager = Glide.with(localContext);
    File file = this.files[paramInt];
    RequestBuilder<Drawable> request = manager.asDrawable().load(file);
    request = request.apply(new RequestOptions().fitCenter().lock());

    request.into(localFileHolder.image);
    localFileHolder.shareButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramAnonymousView)
      {
        // The file is looked up at click time from the captured position.
        File localFile = FileGridAdapter.this.files[paramInt];
        try
        {
          // A content Uri of the app's FileProvider, which the receiving app may read.
          Uri uri = FileProvider.getUriForFile(localContext, localContext.getPackageName() + ".provider", localFile);
          Intent intent = new Intent("android.intent.action.SEND");
          intent.setType("*/*");
          intent.putExtra("android.intent.extra.STREAM", uri);
          intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          intent.putExtra("android.intent.extra.TEXT",
                  localContext.getString(R.string.share_text) + "\nhttps://play.google.com/store/apps/details?id="
                  + localContext.getPackageName());
          ToastUtils.beforeExternalActivity();
          localContext.startActivity(Intent.createChooser(intent, localContext.getString(R.string.share_via)));
        }
        catch (Exception e)
        {
          // Failures are rethrown unchecked rather than swallowed, so they end the click handler.
          throw new RuntimeException(e);
        }
      }
    });
    return localView;
  }

  /** Kept as the view's tag so recycled views skip the findViewById lookups. */
  static final class FileHolder
  {
    ImageView image;
    ImageView shareButton;
  }
}
