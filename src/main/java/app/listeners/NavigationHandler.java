/*
 * Shared callback whose stored target is cast differently by each method. execute reschedules
 * every active event context. onComplete either toggles bold text in the poster editor or opens
 * the editor from the background picker, depending on kind. invoke forwards to a static call, and
 * onSuccess passes a task result to a Kotlin function. Only the method that matches the target's
 * actual type runs without ClassCastException.
 */
package app.listeners;

import android.content.Intent;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;
import com.jalnotia.logomaker.app.activity.Logo_SelectBGIMGActivity;

import java.util.Iterator;

import app.utils.ToastUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import scheduling.ContextRescheduler;
import sync.Guard;
import tasks.SuccessListener;
import transport.EventContext;

public final class NavigationHandler implements ToastUtils.AdCallback, com.applovin.exoplayer2.l.p_2.a_2, Guard.CriticalSection, SuccessListener {
    private final int kind;
    private final Object target;

    public NavigationHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object execute() {
        ContextRescheduler handler = (ContextRescheduler) target;
        Iterator<EventContext> iterator = handler.store.loadActiveContexts().iterator();

        while (iterator.hasNext()) {
            EventContext event = iterator.next();
            // Each active context is scheduled with the same value 1. An empty list schedules
            // nothing, and execute returns null either way.
            handler.scheduler.schedule(event, 1);
        }
        return null;
    }

    @Override
    public final void onComplete() {
        // kind 0 expects the poster editor as target; any other value expects the background
        // picker.
        switch (this.kind) {
            case 0: {
                Logo_PosterMAKERActivity activity = (Logo_PosterMAKERActivity) target;

                activity.getClass();
                Logo_PosterMAKERActivity.toggleBold();

                return;
            }

            default: {
                Logo_SelectBGIMGActivity activity = (Logo_SelectBGIMGActivity) target;

                activity.getClass();

                Intent intent = new Intent(activity, Logo_PosterMAKERActivity.class);
                // The editor receives the picker's ratio, the user-frame flag, the chosen image
                // URI as a string and an empty hex. A null imageUri throws NullPointerException
                // before the editor is started.
                intent.putExtra("ratio", activity.ratio);

                intent.putExtra("loadUserFrame", true);
                intent.putExtra("profile", activity.imageUri.toString());
                intent.putExtra("hex", "");

                activity.startActivity(intent);
                return;
            }
        }
    }

    @Override
    public final void invoke(Object obj) {
        com.applovin.exoplayer2.a.a_2.q((com.applovin.exoplayer2.a.b_2.a_2) target, (com.applovin.exoplayer2.a.b_2) obj);
    }

    @Override
    public final void onSuccess(Object obj) {
        Function1 callback = (Function1) target;
        // Throws if the target is null, before the result is passed on.
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }
}
