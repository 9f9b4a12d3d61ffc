/*
 * Adapts three callback interfaces onto one stored target and payload. invoke picks one of two
 * static listener handlers by the selector c, with 0 going to the player-side handler and any
 * other value to the ad-side one. B, run as a guarded critical section, treats the target as an
 * uploader and the payload as a map of counts, recording each count as dropped under its key.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.e_2;
import com.yandex.mobile.ads.impl.dp;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;

import guards.SyncGuard;

import java.util.Map;
import java.util.Set;

import metrics.DroppedEvent;

import uploads.Uploader;

/**
 * Forwards an event to one of several static handlers; {@link #c} picks the handler.
 */
public final class j0_2 implements com.applovin.exoplayer2.l.p_2.a_2, SyncGuard.CriticalSection, r80.a_2 {

        public final int c;
        public final Object d;
        public final Object e;

        public j0_2(Object target, int kind, Object payload) {
                this.c = kind;
                this.d = target;
                this.e = payload;
        }

        /**
         * Records each counted entry of the map as dropped because of an invalid payload.
         */
        @Override
        public final Object B() {
                Uploader owner = (Uploader) this.d;
                Map errors = (Map) this.e;
                // getClass acts as a null check, so a null owner throws before any entry is
                // recorded.
                owner.getClass();
                // An empty map records nothing; B always returns null either way.
                for (Map.Entry entry : (Set<Map.Entry>) errors.entrySet()) {
                        // Each value must be an Integer and each key a String, or the casts throw.
                        // The count is widened to long before recording, so an entry "k" mapped to
                        // 3 passes 3L with key "k".
                        long value = ((Integer) entry.getValue()).intValue();
                        DroppedEvent.Reason reason = DroppedEvent.Reason.INVALID_PAYLOD;
                        String key = (String) entry.getKey();
                        owner.store.recordDropped(value, reason, key);
                }
                return null;
        }

        @Override
        public final void invoke(Object obj) {
                int i = this.c;
                Object payload = this.e;
                Object target = this.d;
                // Case 0 casts the payload to e_2; every other selector casts it to dp for kn.X.
                switch (i) {
                        case 0:
                                a_2.G((b_2.a_2)target, (e_2)payload, (b_2)obj);
                                return;
                        default:
                                kn.X((x8_2.a_2) target, (dp)payload, (x8_2)obj);
                                return;
                }
        }
}
