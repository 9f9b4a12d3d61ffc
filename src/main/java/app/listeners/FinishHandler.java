/*
 * What this callback does depends on the method called. onComplete finishes the exit-confirm
 * listener's activity and then dismisses its dialog. invoke forwards owner, payload and its
 * argument to one of two static calls, chosen by kind. Each path casts the stored objects, so a
 * mismatched pairing throws ClassCastException.
 */
package app.listeners;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;

import app.utils.ToastUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;

public final class FinishHandler implements ToastUtils.AdCallback, com.applovin.exoplayer2.l.p_2.a_2, r80.a_2 {
    /**
     * Read only by invoke: 1 picks the first static call, and every other value picks the second.
     */
    private final int kind;
    private final Object owner;
    private final Object payload;

    public FinishHandler(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onComplete() {
        Logo_PosterMAKERActivity.ExitConfirmListener listener = (Logo_PosterMAKERActivity.ExitConfirmListener) owner;
        SweetAlertDialog session = (SweetAlertDialog) payload;

        listener.activity.finish();
        session.dismissWithAnimation();
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 1:
                com.applovin.exoplayer2.a.a_2.R((com.applovin.exoplayer2.a.b_2.a_2) owner, (com.applovin.exoplayer2.c.e_2) payload, (com.applovin.exoplayer2.a.b_2) obj);
                return;

            default:
                kn.N((x8_2.a_2) owner, (Exception) payload, (x8_2) obj);
                return;
        }
    }
}
