package app.designs;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog on click. Used by the delete dialog's cancel button.
 */
public final class DismissClickListener
  implements View.OnClickListener
{
  public final Dialog dialog;
  
  public DismissClickListener(Dialog dialog)
  {
    this.dialog = dialog;
  }
  
  @Override
  public void onClick(View view)
  {
    this.dialog.dismiss();
  }
}
