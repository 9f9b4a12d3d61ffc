package app.listeners;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

import app.ui.TemplatePagerFragment;
import io.reactivex.rxjava3.functions.Consumer;
import yuku.ambilwarna.AmbilWarnaDialog;
import app.utils.ToastUtils;

/**
 * One class serves several callback interfaces. Each method casts target to the type its own
 * caller expects, so a target of the wrong type fails only when that method runs.
 */
public final class CompositeCallback implements ToastUtils.AdCallback, Consumer<Object> {

   public final Object target;

   public CompositeCallback(Object target) {
      this.target = target;
   }

   @Override
   public void accept(Object value) {
      TemplatePagerFragment fragment = (TemplatePagerFragment)this.target;
      fragment.isProUser = (Boolean)value;
      // Rebinds every item so the new lock state shows at once.
      fragment.adapter.notifyDataSetChanged();
   }

   @Override
   public void onComplete() {
      Logo_PosterMAKERActivity activity = (Logo_PosterMAKERActivity)this.target;
      PosterDialogLogListenerTwo listener = new PosterDialogLogListenerTwo(activity);
      int value = activity.defaultPickerColor;
      // The dialog opens at the activity's current picker value.
      new AmbilWarnaDialog(activity, value, listener).show();
   }
}
