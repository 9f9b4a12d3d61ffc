package app.designs;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.poster_builder.Logo_BG_Image;
import app.prefs.PreferenceHelper;
import app.download.FileDownloader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.listeners.IntCacheKey;
import app.logo.poster.ImagePickCallback;
import app.logo.poster.LogoUtils;
import app.network.ConnectivityUtils;
import app.layout.LayoutUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Sticker list. Null entries are loading rows. A sticker already stored locally is shown from its
 * file. Otherwise it is shown from its URL, with a download button.
 */
public final class StickerAdapter
  extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
  public final Activity activity;
  public ImagePickCallback<ArrayList<String>, Integer, String, Activity, String> callback;
  public final String category;
  public final ArrayList<Logo_BG_Image> items;
  /**
   * Allows one download at a time across the whole adapter. A click clears it, and
   * DownloadCallback sets it back.
   */
  public boolean ready = true;
  public final PreferenceHelper storage;
  
  public StickerAdapter(FragmentActivity paramActivity, ArrayList<Logo_BG_Image> paramArrayList, String paramString)
  {
    this.activity = paramActivity;
    this.storage = new PreferenceHelper(paramActivity);
    this.items = paramArrayList;
    this.category = paramString;
  }
  
  public static String getFileName(String paramString)
  {
    // Keeps the last path segment, then cuts at '?' and then '#'. For example, "a/b/c.png?x=1#y"
    // gives "c.png". A string ending in '/' gives "".
    return paramString.substring(paramString.lastIndexOf('/') + 1).split("\\?")[0].split("#")[0];
  }


  @Override
  public int getItemCount()
  {
    return this.items.size();
  }
  
  @Override
  public long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  @Override
  public int getItemViewType(int paramInt)
  {
    byte b;
    // Null entries are loading rows (type 1). Every other entry is a sticker row (type 0).
    if (this.items.get(paramInt) == null) {
      b = 1;
    } else {
      b = 0;
    }
    return b;
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder paramc0, final int paramInt)
  {
    int i = getItemViewType(paramInt);
    if (i == 0)
    {
      final StickerHolder localStickerHolder = (StickerHolder)paramc0;
      final Logo_BG_Image s = this.items.get(paramInt);
      String url = "https://assets.cdn.example/uploads//Sticker_List/" + s.getImageUrl();
      // The folder is the second-to-last path segment. An image URL "Food/a.png" gives "Food". A
      // URL with no slash gives "Sticker_List".
      String[] segments = Uri.parse(url).getPath().split("/");
      final String str3 = segments[(segments.length - 2)];
      Log.e("url", "==" + str3);
      String str1 = PreferenceHelper.getStorageDir(null);
      String str2 = getFileName(url);
      // Local layout is <storage>/cat/<folder>/<name>. The download and select listeners build the
      // same path.
      File file = new java.io.File(str1 + "/cat/" + str3 + "/" + str2);
      if (file.exists())
      {
        localStickerHolder.progress.setVisibility(View.GONE);
        localStickerHolder.downloadButton.setVisibility(View.GONE);

        RequestBuilder<Drawable> localf = Glide.with(this.activity).load(file.getPath());
        // The signature includes the app version code, so cached images are kept per app version.
        localf = localf.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).signature(new IntCacheKey(LogoUtils.getAppVersionCode())).dontAnimate().fitCenter().lock());

        localf.into(localStickerHolder.image);
      }
      else
      {
        // Progress is hidden on every bind and shown only once a download starts.
        localStickerHolder.progress.setVisibility(View.GONE);
        localStickerHolder.downloadButton.setVisibility(View.VISIBLE);

        RequestBuilder<Drawable> localf = Glide.with(this.activity).load(url);
        localf = localf.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).signature(new IntCacheKey(LogoUtils.getAppVersionCode())).dontAnimate().fitCenter().lock());

        localf.into(localStickerHolder.image);
      }
      View.OnClickListener downloadListener = new View.OnClickListener()
      {
        @Override
        public void onClick(View paramAnonymousView)
        {
          final boolean connected = ConnectivityUtils.isConnected();
          String str;
          if(!connected){
            Activity localActivity = activity;
            Toast.makeText(localActivity, localActivity.getString(R.string.no_network_connection),
                    Toast.LENGTH_SHORT).show();
          } else {
            // A second click while a download is running only shows the please-wait toast.
            if (ready)
            {
              ready = false;
              localStickerHolder.progress.setVisibility(0);
              // This URL differs from the preview URL before getImageUrl(), but ends the same way,
              // so getFileName gives the same name as the file checked on bind.
              String downloadUrl = "https://assets.cdn.example/uploads//" + s.getImageUrl();
              str = PreferenceHelper.getStorageDir(null);
              String str2 = str3;


              FileDownloader.DownloadRequest localDownloadRequest = new FileDownloader.DownloadRequest(downloadUrl,
                      new java.io.File(str + "/cat/" + str2 + "/").getPath(), StickerAdapter.getFileName(downloadUrl));
              FileDownloader downloader = new FileDownloader(localDownloadRequest);

              downloader.execute(new DownloadCallback(StickerAdapter.this));
            }
            else
            {
              Activity localActivity = activity;
              Toast.makeText(localActivity, localActivity.getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
            }
          }
        }
      };
      localStickerHolder.downloadButton.setOnClickListener(downloadListener);
      View.OnClickListener selectListener = new View.OnClickListener()
      {
        @Override
        public void onClick(View paramAnonymousView)
        {

          // Ends with getImageUrl(), so the name matches the downloaded file. Only an existing
          // file is passed on, and clicks on stickers not yet downloaded do nothing.
          String selectUrl = "https://assets.cdn.example//" + s.getImageUrl();
          String dir = PreferenceHelper.getStorageDir(null);
          String folder = str3;
          String name = getFileName(selectUrl);
          File localFile = new File(dir + "/cat/" + folder + "/" + name);

          if (localFile.exists())
          {
            // callback must be set before a downloaded sticker is clicked.
            callback.onItemSelected(items, localFile.getPath(), category);
          }
        }
      };
      localStickerHolder.layout.setOnClickListener(selectListener);
    }
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt)
  {
    RecyclerView.ViewHolder holder;
    if (paramInt == 0)
    {
      View view = LayoutUtils.inflate(paramViewGroup, R.layout.logo_custom_row_sticker_list, paramViewGroup, false);
      holder = new StickerHolder(view);
    }
    else
    {
      // Every non-zero view type gets the progress row.
      holder = new LoadingHolder(LayoutUtils.inflate(paramViewGroup, R.layout.logo_cure_progress_view, paramViewGroup, false));
    }
    
    return holder;
  }
  
  public final class LoadingHolder
    extends RecyclerView.ViewHolder
  {
    public LoadingHolder(View paramView)
    {
      super(paramView);
    }
  }
  
  public final class StickerHolder
    extends RecyclerView.ViewHolder
  {
    public final ImageView image;
    public final RelativeLayout downloadButton;
    public final ProgressBar progress;
    public final RelativeLayout layout;
    
    public StickerHolder(View paramView)
    {
      super(paramView);
      this.image = ((ImageView)paramView.findViewById(R.id.item_image));
      this.downloadButton = ((RelativeLayout)paramView.findViewById(R.id.imgDownload));
      paramView.findViewById(R.id.name);
      this.layout = ((RelativeLayout)paramView.findViewById(R.id.lay));
      this.progress = ((ProgressBar)paramView.findViewById(R.id.downloadProgress));
    }
  }
}
