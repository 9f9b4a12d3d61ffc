/*
 * Serves as a shared adapter for four callback interfaces. Each interface method casts the stored
 * target and payload to the types it needs and forwards them, with the call's own arguments, to a
 * static method elsewhere. Only invoke consults the selector c; the other two methods ignore it
 * and always cast d and e the same way.
 */
package com.applovin.exoplayer2.a;

import com.yandex.mobile.ads.impl.ae_2;
import com.yandex.mobile.ads.impl.h71;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.o91;
import com.yandex.mobile.ads.impl.po;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.we_2;
import com.yandex.mobile.ads.impl.wf1;
import com.yandex.mobile.ads.impl.x8_2;

import java.util.List;

/**
 * Forwards a call to one of several static handlers; {@link #c} picks the event handler.
 */
public final class c_2 implements com.applovin.exoplayer2.l.p_2.a_2, we_2, r80.a_2, po.g_2.a_2 {
        public final int c;
        public final Object d;
        public final Object e;

        public c_2(Object target, int kind, Object payload) {
                this.c = kind;
                this.d = target;
                this.e = payload;
        }

        @Override
        public final List a(int index, h71 group, int[] values) {
                // Passes the stored int array as extra input alongside the caller's index, group
                // and values, and returns the handler's list as is.
                return po.f((po.c_2)this.d, (int[])this.e, index, group, values);
        }

        @Override
        public final void a(String s) {
                ae_2.a((ae_2)this.d, (o91)this.e, s);
        }

        @Override
        public final void invoke(Object obj) {
                int i = this.c;
                Object payload = this.e;
                Object target = this.d;
                // Selector 0 expects an Exception payload and 1 a String payload; every other
                // value routes to the ad-side handler with a wf1 payload.
                switch (i) {
                        default:
                                kn.Z((x8_2.a_2) target, (wf1) payload, (x8_2) obj);
                                return;
                        case 0:
                                a_2.K((b_2.a_2)target, (Exception)payload, (b_2)obj);
                                return;
                        case 1:
                                a_2.E((b_2.a_2)target, (String)payload, (b_2)obj);
                                return;
                }
        }
}
