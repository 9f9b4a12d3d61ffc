package app.listeners;

import android.content.Intent;
import android.view.View;

import com.jalnotia.logomaker.app.activity.Logo_MainActivity;
import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;
import com.jalnotia.logomaker.app.activity.Logo_PreviewActivity;

import app.utils.ToastUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import tasks.SuccessListener;

/**
 * kind selects the onComplete behaviour only. onSuccess ignores it and needs target to be a
 * Function1.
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

                // Shows only the spacing panel and hides the other six text panels before the tab
                // colors update, as the unlocked spacing tab does.
                activity.curvePanel.setVisibility(View.VISIBLE);

                activity.stylePanel.setVisibility(View.GONE);

                activity.fontsPanel.setVisibility(View.GONE);

                activity.actionLayout.setVisibility(View.GONE);

                activity.fillPanel.setVisibility(View.GONE);

                activity.backgroundControlPanel.setVisibility(View.GONE);

                activity.bottomPanel.setVisibility(View.GONE);
                activity.updateTabColors();

                return;
            }

            default: {
                PreviewHomeHandler handler = (PreviewHomeHandler) target;
                handler.getClass();

                Logo_PreviewActivity preview = handler.activity;
                Intent intent = new Intent(preview, Logo_MainActivity.class);


                // The main screen starts with the back stack cleared; NEW_TASK is what CLEAR_TASK
                // needs.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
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
