/*
 * Routes one listener notification to a static handler chosen by the selector c. Selector 0 sends
 * a g.a_2 payload with the stored target to the player-side handler; every other value sends a ym
 * payload to the ad-side handler.
 */
package com.applovin.exoplayer2.a;

import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;
import com.yandex.mobile.ads.impl.ym;

/**
 * Forwards an event to one of several static handlers; {@link #c} picks the handler.
 */
public final class g_2 implements com.applovin.exoplayer2.l.p_2.a_2, r80.a_2 {
        public final int c;
        public final Object d;
        public final Object e;

        public g_2(Object target, int kind, Object payload) {
                this.c = kind;
                this.d = target;
                this.e = payload;
        }

        @Override
        public final void invoke(Object obj) {
                int i = this.c;
                Object payload = this.e;
                Object target = this.d;
                // A kind such as 1 or -3 falls to the default branch, so a player-side target
                // stored with a non-zero kind fails its cast to x8_2.a_2.
                switch (i) {
                        default:
                                kn.A((x8_2.a_2) target, (ym) payload, (x8_2) obj);
                                return;
                        case 0:
                                a_2.d0((b_2.a_2)target, (com.applovin.exoplayer2.g.a_2)payload, (b_2)obj);
                                return;
                }
        }
}
