/*
 * Moves the background adapter's selection to one row: it redraws the old selected row, stores the
 * new position, then redraws that row, so only two rows rebind.
 */
package app.designs;

import android.view.View;

public final class SelectClickListener
  implements View.OnClickListener
{
  public final BackgroundAdapter adapter;
  public final int position;

  public SelectClickListener(BackgroundAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }
  
  @Override
  public void onClick(View view)
  {
    // Notified before the field changes, because afterwards the old position is no longer known.
    adapter.notifyItemChanged(adapter.selectedPosition);
    adapter.selectedPosition = this.position;
    adapter.notifyItemChanged(adapter.selectedPosition);
  }
}
