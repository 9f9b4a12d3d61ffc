/*
 * Routes one listener notification to a static handler chosen by the selector c, pairing the
 * stored target and payload with the listener passed to invoke. Selector 0 sends an e_2 payload to
 * the player-side handler. Selector 1 and every other value go to two different ad-side handlers.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.e_2;
import com.yandex.mobile.ads.impl.ec0;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;
import com.yandex.mobile.ads.impl.ym;

/**
 * Forwards an event to one of several static handlers; {@link #c} picks the handler.
 */
public final class g0_2 implements com.applovin.exoplayer2.l.p_2.a_2, r80.a_2 {
        public final int c;
        public final Object d;
        public final Object e;

        public g0_2(Object target, int kind, Object payload) {
                this.c = kind;
                this.d = target;
                this.e = payload;
        }

        @Override
        public final void invoke(Object obj) {
                int i = this.c;
                Object payload = this.e;
                Object target = this.d;
                // Only exactly 1 reaches kn.t with an ec0 payload; any other non-zero value, such
                // as 2 or -1, reaches kn.g, which expects a ym payload, so a mismatched payload
                // there throws ClassCastException.
                switch (i) {
                        default:
                                kn.g((x8_2.a_2) target, (ym) payload, (x8_2) obj);
                                return;
                        case 0:
                                a_2.s((b_2.a_2)target, (e_2)payload, (b_2)obj);
                                return;
                        case 1:
                                kn.t((x8_2.a_2) target, (ec0) payload, (x8_2) obj);
                                return;

                }
        }
}
