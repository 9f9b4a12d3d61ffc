// Stand-in for the PremiumHelper SDK (com.zipoapps.premiumhelper, R8 names); plain stand-in, no ads, no purchases.
package app.settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The block a settings click launches; it would open an SDK screen, so here it does nothing. */
public class PreferenceLaunchTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SettingsFragment fragment;

    public PreferenceLaunchTask(SettingsFragment fragment, Continuation<?> completion) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
