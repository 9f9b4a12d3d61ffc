/*
 * Lists downloadable stickers in a RecyclerView, with null entries rendered as a loading row. For
 * each sticker, binding checks for a local copy under the storage directory's cat/<folder>/ path.
 * If the copy exists, it loads that file and hides the download button; otherwise it previews the
 * remote URL and shows the button. The download button starts one download at a time, guarded by
 * the ready flag that DownloadCallback resets. Tapping a sticker reports its local path to
 * callback only once the file exists.
 */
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

public final class StickerAdapter
  extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
  public final Activity activity;
  /**
   * Not assigned in the constructor; it must be set before a downloaded sticker is tapped, since
   * that tap calls it.
   */
  public ImagePickCallback<ArrayList<String>, Integer, String, Activity, String> callback;
  public final String category;
  public final ArrayList<Logo_BG_Image> items;
  /**
   * True while no download is in flight; the download click sets it false and DownloadCallback
   * sets it back.
   */
  public boolean ready = true;
  public final PreferenceHelper storage;
  
  public StickerAdapter(FragmentActivity activity, ArrayList<Logo_BG_Image> items, String category)
  {
    this.activity = activity;
    this.storage = new PreferenceHelper(activity);
    this.items = items;
    this.category = category;
  }
  
  public static String getFileName(String url)
  {
    // Keeps the text after the last slash, minus any query or fragment: "a/b/x.png?v=2#t" gives
    // "x.png"; with no slash the whole string is used.
    return url.substring(url.lastIndexOf('/') + 1).split("\\?")[0].split("#")[0];
  }


  @Override
  public int getItemCount()
  {
    return this.items.size();
  }
  
  @Override
  public long getItemId(int position)
  {
    return position;
  }
  
  @Override
  public int getItemViewType(int position)
  {
    byte type;
    // Null entries, such as the one AddLoadingRunnable appends, become type 1 loading rows.
    if (this.items.get(position) == null) {
      type = 1;
    } else {
      type = 0;
    }
    return type;
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position)
  {
    int viewType = getItemViewType(position);
    // Loading rows (type 1) need no binding.
    if (viewType == 0)
    {
      final StickerHolder holder = (StickerHolder)viewHolder;
      final Logo_BG_Image image = this.items.get(position);
      // This preview URL has a Sticker_List segment that the download URL lacks, but both end in
      // the same last segment, so getFileName gives the same local name.
      String url = "https://assets.cdn.example/uploads//Sticker_List/" + image.getImageUrl();
      String[] segments = Uri.parse(url).getPath().split("/");
      // The folder is the second-to-last path segment: for an image URL "animals/cat1.png" the
      // segments end "Sticker_List", "animals", "cat1.png", so folderName is "animals".
      final String folderName = segments[(segments.length - 2)];
      Log.e("url", "==" + folderName);
      String storageDir = PreferenceHelper.getStorageDir(null);
      String fileName = getFileName(url);
      File file = new java.io.File(storageDir + "/cat/" + folderName + "/" + fileName);
      if (file.exists())
      {
        // The progress bar is hidden on every bind, so the rebind after a download clears it.
        holder.progress.setVisibility(View.GONE);
        holder.downloadButton.setVisibility(View.GONE);

        RequestBuilder<Drawable> request = Glide.with(this.activity).load(file.getPath());
        // ALL caches both source and transformed data; the signature keyed on the app version code
        // keeps cache entries from another version from matching.
        request = request.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).signature(new IntCacheKey(LogoUtils.getAppVersionCode())).dontAnimate().fitCenter().lock());

        request.into(holder.image);
      }
      else
      {
        holder.progress.setVisibility(View.GONE);
        holder.downloadButton.setVisibility(View.VISIBLE);

        RequestBuilder<Drawable> request = Glide.with(this.activity).load(url);
        request = request.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).signature(new IntCacheKey(LogoUtils.getAppVersionCode())).dontAnimate().fitCenter().lock());

        request.into(holder.image);
      }
      View.OnClickListener downloadListener = new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          // Without a network only a toast is shown and no download starts.
          final boolean connected = ConnectivityUtils.isConnected();
          String dir;
          if(!connected){
            Toast.makeText(activity, activity.getString(R.string.no_network_connection),
                    Toast.LENGTH_SHORT).show();
          } else {
            // ready is shared by every row, so a tap on any row during a download gets the
            // please-wait toast.
            if (ready)
            {
              // Cleared before the download starts, so a second tap cannot start another one.
              ready = false;
              holder.progress.setVisibility(View.VISIBLE);
              String downloadUrl = "https://assets.cdn.example/uploads//" + image.getImageUrl();
              dir = PreferenceHelper.getStorageDir(null);


              // Target directory and file name match the path checked at bind time, so after
              // completion the rebind finds the file and hides the button.
              FileDownloader.DownloadRequest localDownloadRequest = new FileDownloader.DownloadRequest(downloadUrl,
                      new java.io.File(dir + "/cat/" + folderName + "/").getPath(), StickerAdapter.getFileName(downloadUrl));
              FileDownloader downloader = new FileDownloader(localDownloadRequest);

              // DownloadCallback resets ready and rebinds all rows on both success and error.
              downloader.execute(new DownloadCallback(StickerAdapter.this));
            }
            else
            {
              Toast.makeText(activity, activity.getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
            }
          }
        }
      };
      holder.downloadButton.setOnClickListener(downloadListener);
      View.OnClickListener selectListener = new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {

          // Only the file name of this URL is used, so its different prefix does not change the
          // local path.
          String selectUrl = "https://assets.cdn.example//" + image.getImageUrl();
          String dir = PreferenceHelper.getStorageDir(null);
          String name = getFileName(selectUrl);
          File localFile = new File(dir + "/cat/" + folderName + "/" + name);

          // Tapping a sticker that is not yet downloaded does nothing.
          if (localFile.exists())
          {
            // Passes the whole item list, the local file path and this adapter's category.
            callback.onItemSelected(items, localFile.getPath(), category);
          }
        }
      };
      holder.layout.setOnClickListener(selectListener);
    }
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    RecyclerView.ViewHolder holder;
    // Type 0 inflates a sticker row; any other type inflates the progress row.
    if (viewType == 0)
    {
      View view = LayoutUtils.inflate(parent, R.layout.logo_custom_row_sticker_list, parent, false);
      holder = new StickerHolder(view);
    }
    else
    {
      holder = new LoadingHolder(LayoutUtils.inflate(parent, R.layout.logo_cure_progress_view, parent, false));
    }
    
    return holder;
  }
  
  /**
   * Wraps the progress row; it has no views to bind.
   */
  public final class LoadingHolder
    extends RecyclerView.ViewHolder
  {
    public LoadingHolder(View view)
    {
      super(view);
    }
  }
  
  /**
   * Caches the sticker image, download button, progress bar and clickable container of one row.
   */
  public final class StickerHolder
    extends RecyclerView.ViewHolder
  {
    public final ImageView image;
    public final RelativeLayout downloadButton;
    public final ProgressBar progress;
    public final RelativeLayout layout;
    
    public StickerHolder(View view)
    {
      super(view);
      this.image = ((ImageView)view.findViewById(R.id.item_image));
      this.downloadButton = ((RelativeLayout)view.findViewById(R.id.imgDownload));
      view.findViewById(R.id.name);
      this.layout = ((RelativeLayout)view.findViewById(R.id.lay));
      this.progress = ((ProgressBar)view.findViewById(R.id.downloadProgress));
    }
  }
}
