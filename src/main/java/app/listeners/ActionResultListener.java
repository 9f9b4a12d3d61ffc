/*
 * Adapts one stored target to three callback roles, each method casting it to the type it needs: a
 * fragment result runs a Kotlin action, the extractor method passes the target to a static
 * factory, and ad completion calls a static editor method. A target of the wrong type throws
 * ClassCastException.
 */
package app.listeners;

import android.os.Bundle;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import app.utils.ToastUtils;

public final class ActionResultListener implements ToastUtils.AdCallback, com.applovin.exoplayer2.h.s_2.a_2, premium.FragmentResultListener {

   public final Object target;

   public ActionResultListener(Object target) {
      this.target = target;
   }

   @Override
   public void a(Bundle bundle, String requestKey) {
      Function0 action = (Function0) this.target;
      // Objects.equals accepts a null key. The action runs only for the delete key together with
      // the matching RESULT code, and any other pair is ignored.
      if (Objects.equals(requestKey, "REQUEST_ACCOUNT_DELETE") && bundle.getInt("RESULT") == 13627834) {
         action.invoke();
      }
   }

   @Override
   public com.applovin.exoplayer2.h.s_2 createProgressiveMediaExtractor() {
      return com.applovin.exoplayer2.h.u_2.a_2.b((com.applovin.exoplayer2.e.l_2)this.target);
   }

   @Override
   public void onComplete() {
      Logo_PosterMAKERActivity.toggleItalic();
   }
}
