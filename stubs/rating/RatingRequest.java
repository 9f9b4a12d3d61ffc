// Stand-in for the PremiumHelper SDK (com.zipoapps.premiumhelper, R8 names); plain stand-in, no ads, no purchases.
package rating;

import android.app.Activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The block that would show the rate dialog; the stand-in shows none, so it never blocks. */
public class RatingRequest implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final RatingManager manager;
    public final Activity activity;

    public RatingRequest(int flags, RatingManager manager, Activity activity, int requestCode, Object onComplete,
            Continuation<?> completion) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
