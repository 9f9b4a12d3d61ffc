package app.listeners;

import android.content.Intent;

import com.jalnotia.logomaker.app.activity.Logo_MainActivity;
import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;
import com.jalnotia.logomaker.app.activity.Logo_PreviewActivity;

import app.utils.ToastUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import tasks.SuccessListener;

/**
 * kind selects the onComplete behaviour only. onSuccess ignores it and needs target to be a
 * ValueCallback.
 */
public final class ScreenActionHandler implements ToastUtils.AdCallback, SuccessListener {
    private final int kind;
    private final Object target;

    public ScreenActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 0: {
                Logo_PosterMAKERActivity activity = (Logo_PosterMAKERActivity) target;

                // Shows only the spacing panel (0 = VISIBLE) and hides the other six text panels (8 =
                // GONE) before the tab colors update, as the unlocked spacing tab does.
                activity.curvePanel.setVisibility(0);

                activity.stylePanel.setVisibility(8);

                activity.fontsPanel.setVisibility(8);

                activity.actionLayout.setVisibility(8);

                activity.fillPanel.setVisibility(8);

                activity.backgroundControlPanel.setVisibility(8);

                activity.bottomPanel.setVisibility(8);
                activity.updateTabColors();

                return;
            }

            default: {
                PreviewHomeHandler handler = (PreviewHomeHandler) target;
                handler.getClass();

                Logo_PreviewActivity preview = handler.activity;
                Intent intent = new Intent(preview, Logo_MainActivity.class);


                // 32768 is FLAG_ACTIVITY_CLEAR_TASK and 67108864 is FLAG_ACTIVITY_CLEAR_TOP, so
                // the main screen starts with the back stack cleared; 268435456,
                // FLAG_ACTIVITY_NEW_TASK, is what CLEAR_TASK needs.
                intent.addFlags(32768);
                intent.addFlags(67108864);
                intent.addFlags(268435456);
                preview.startActivity(intent);
                preview.finish();

                return;
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        Function1 callback = (Function1) target;
        // Throws if the callback is null, before invoking it.
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }
}
