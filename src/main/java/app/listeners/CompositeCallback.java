/*
 * Routes callbacks from several sources to one target, cast per method. A boolean result updates a
 * template fragment's pro flag and refreshes its list. Ad completion opens a color picker seeded
 * with the activity's default picker color. A task continuation returns an already-completed Task
 * holding the target. The target's runtime type must match the interface the instance is used
 * through, or the cast throws.
 */
package app.listeners;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.ui.TemplatePagerFragment;
import io.reactivex.rxjava3.functions.Consumer;
import yuku.ambilwarna.AmbilWarnaDialog;
import app.utils.ToastUtils;

public final class CompositeCallback implements ToastUtils.AdCallback, Consumer<Object>, com.applovin.exoplayer2.l.p_2.a_2, SuccessContinuation {

   public final Object target;

   public CompositeCallback(Object target) {
      this.target = target;
   }

   @Override
   public void accept(Object value) {
      TemplatePagerFragment fragment = (TemplatePagerFragment)this.target;
      fragment.isProUser = (Boolean)value;
      // notifyDataSetChanged rebinds every item, so rows already on screen see the new flag.
      fragment.adapter.notifyDataSetChanged();
   }

   @Override
   public void onComplete() {
      Logo_PosterMAKERActivity activity = (Logo_PosterMAKERActivity)this.target;
      TextBackgroundColorListener listener = new TextBackgroundColorListener(activity);
      int value = activity.defaultPickerColor;
      new AmbilWarnaDialog(activity, value, listener).show();
   }

   @Override
   public void invoke(Object listener) {
      com.applovin.exoplayer2.a.a_2.c0((com.applovin.exoplayer2.a.b_2.a_2)this.target, (com.applovin.exoplayer2.a.b_2)listener);
   }

   @Override
   public Task then(Object result) {
      return Tasks.forResult((com.google.firebase.remoteconfig.internal.a_2.a_3)this.target);
   }
}
