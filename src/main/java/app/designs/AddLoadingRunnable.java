/*
 * Appends a null entry to the sticker adapter's list, which that adapter renders as a loading row.
 */
package app.designs;

public final class AddLoadingRunnable
  implements Runnable
{
  public final StickerAdapter adapter;
  
  public AddLoadingRunnable(StickerAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  @Override
  public void run()
  {
    adapter.items.add(null);
    adapter.notifyItemInserted(adapter.items.size() - 1);
  }
}
