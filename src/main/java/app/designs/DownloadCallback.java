/*
 * Handles the end of a sticker download: both outcomes set the adapter's ready flag back to true,
 * which allows the next download, and rebind all rows so each one rechecks its local file.
 */
package app.designs;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.jalnotia.logomaker.app.R;
import app.download.DownloadListener;

public final class DownloadCallback
  implements DownloadListener
{
  public final StickerAdapter adapter;
  
  public DownloadCallback(StickerAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  @Override
  public void onDownloadComplete()
  {
    adapter.ready = true;
    adapter.notifyDataSetChanged();
    Log.e("Sticker_Adapter", "onDownloadComplete: ");
  }
  
  @Override
  public void onError()
  {
    adapter.ready = true;
    Log.e("Sticker_Adapter", "onError: ");
    adapter.notifyDataSetChanged();
    Context context = adapter.activity;
    // Only the error path tells the user, with a short toast.
    Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
  }
}
