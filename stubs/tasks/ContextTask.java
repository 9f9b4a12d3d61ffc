// Stand-in for the PremiumHelper SDK (a suspend block of its settings screen, R8 name); plain stand-in.
package tasks;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The block a settings click launches; it would open an SDK screen, so here it does nothing. */
public class ContextTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Context context;

    public ContextTask(Context context, Continuation<?> completion) {
        this.context = context;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
