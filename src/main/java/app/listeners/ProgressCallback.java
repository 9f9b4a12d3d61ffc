/*
 * Two-way callback on one stored target. The three-long method forwards its values unchanged to a
 * static call on the target. onComplete, with the poster editor as target, left-aligns the text.
 * Either cast fails when the target has the other type.
 */
package app.listeners;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;
import com.yandex.mobile.ads.impl.sg_2;

import app.utils.ToastUtils;

public final class ProgressCallback implements ToastUtils.AdCallback, sg_2.a_2 {
    private final Object target;

    public ProgressCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void a(long downloaded, long total, long progress) {
        com.yandex.mobile.ads.exo.offline.e_2.a((com.yandex.mobile.ads.exo.offline.e_2) target, downloaded, total, progress);
    }

    @Override
    public final void onComplete() {
        Logo_PosterMAKERActivity activity = (Logo_PosterMAKERActivity) target;
        activity.getClass();

        Logo_PosterMAKERActivity.alignLeftText();
    }
}
