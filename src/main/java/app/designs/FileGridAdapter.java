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
import app.imageoptions.ImageOptions;
import app.imaging.ImageLoader;
import app.imaging.ImageRequest;
import app.imaging.ImageRequestManager;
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
    ImageRequestManager manager = ImageLoader.retrieverFor(localContext).managerFor(localContext);
    File file = this.files[paramInt];
    ImageRequest request = new ImageRequest<>(manager.loader, manager, Drawable.class, manager.context);
    request.model = file;
    request.modelSet = true;
    request.ensureMutable();
    request.apply(new ImageOptions().withDefaults().withFitting().lock());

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
          // Uri.parse on a plain path gives a Uri without a scheme, and it is sent as it is.
          Uri uri = Uri.parse(localFile.getPath());
          Intent intent = new Intent("android.intent.action.SEND");
          intent.setType("*/*");
          intent.putExtra("android.intent.extra.STREAM", uri);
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
}
