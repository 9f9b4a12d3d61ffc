/*
 * Lets one class serve two unrelated event sources with a single listener callback. The
 * constructor stores a target, a selector and a payload, and invoke later passes both stored
 * objects, plus the listener it is given, to exactly one static handler. Selector 0 goes to the
 * player-side handler and any other value goes to the ad-side one.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;
import com.yandex.mobile.ads.impl.zq0;

/**
 * Forwards an event to one of several static handlers; {@link #c} picks the handler.
 */
public final class a0_2 implements com.applovin.exoplayer2.l.p_2.a_2, r80.a_2 {
        public final int c;
        public final Object d;
        public final Object e;

        public a0_2(Object target, int kind, Object payload) {
                this.c = kind;
                this.d = target;
                this.e = payload;
        }

        @Override
        public final void invoke(Object obj) {
                int i = this.c;
                Object payload = this.e;
                Object target = this.d;
                // Any kind other than 0, such as 1 or -5, takes the default branch and casts the
                // stored objects to the ad-side types, so a player-side target stored with a
                // non-zero kind fails with ClassCastException.
                switch (i) {
                        default:
                                kn.T((x8_2.a_2) target, (zq0) payload, (x8_2) obj);
                                return;
                        case 0:
                                a_2.u((b_2.a_2) target, (an.a_2) payload, (b_2) obj);
                                return;
                }
        }
}
