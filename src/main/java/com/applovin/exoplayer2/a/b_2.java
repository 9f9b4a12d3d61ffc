/*
 * Declares the callback contract for player events. Every method except a(an, b_3) takes an a_2
 * snapshot as its first argument, followed by event-specific data such as formats, load info,
 * errors, counters or flags, and overloads differ only by parameter types. a_2 captures two views
 * of playback: the one the event refers to and the current one. It compares by value, so equal
 * snapshots match in hash-based collections. b_3 pairs a flag set with one snapshot per flag,
 * dropping any times supplied for flags outside the set.
 */
package com.applovin.exoplayer2.a;

import android.util.SparseArray;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.common.base.Objects;
import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.j.h_2;
import com.applovin.exoplayer2.v_2;

import java.io.IOException;

/**
 * Receives player events, each tagged with the time at which it happened.
 */
public interface b_2 {
  @Deprecated
  void a(a_2 eventTime);

  void a(a_2 eventTime, float value);

  void a(a_2 eventTime, int value);

  void a(a_2 eventTime, int width, int height);

  @Deprecated
  void a(a_2 eventTime, int width, int height, int rotation, float ratio);

  void a(a_2 eventTime, int count, long duration);

  void a(a_2 eventTime, int size, long first, long second);

  @Deprecated
  void a(a_2 eventTime, int type, e_2 counters);

  @Deprecated
  void a(a_2 eventTime, int type, v_2 format);

  @Deprecated
  void a(a_2 eventTime, int type, String name, long duration);

  void a(a_2 eventTime, long value);

  void a(a_2 eventTime, long value, int count);

  void a(a_2 eventTime, ab_2 mediaItem, int reason);

  void a(a_2 eventTime, ac_2 metadata);

  void a(a_2 eventTime, ak error);

  void a(a_2 eventTime, am parameters);

  void a(a_2 eventTime, an.a_2 commands);

  void a(a_2 eventTime, an.e_2 oldPosition, an.e_2 newPosition, int reason);

  void a(a_2 eventTime, e_2 counters);

  void a(a_2 eventTime, com.applovin.exoplayer2.g.a_2 metadata);

  void a(a_2 eventTime, ad_2 groups, h_2 selections);

  void a(a_2 eventTime, j_2 loadInfo, m_2 loadData);

  void a(a_2 eventTime, j_2 loadInfo, m_2 loadData, IOException error, boolean canceled);

  void a(a_2 eventTime, m_2 loadData);

  void a(a_2 eventTime, com.applovin.exoplayer2.m.o videoSize);

  @Deprecated
  void a(a_2 eventTime, v_2 format);

  void a(a_2 eventTime, v_2 format, com.applovin.exoplayer2.c.h_2 evaluation);

  void a(a_2 eventTime, Exception error);

  void a(a_2 eventTime, Object output, long time);

  void a(a_2 eventTime, String name);

  @Deprecated
  void a(a_2 eventTime, String name, long duration);

  void a(a_2 eventTime, String name, long first, long second);

  void a(a_2 eventTime, boolean value);

  @Deprecated
  void a(a_2 eventTime, boolean value, int state);

  /**
   * Unlike every other method here, this one receives the player itself together with a batch of
   * flagged events rather than a single event time.
   */
  void a(an player, b_3 events);

  @Deprecated
  void b(a_2 eventTime);

  void b(a_2 eventTime, int value);

  void b(a_2 eventTime, int size, long first, long second);

  @Deprecated
  void b(a_2 eventTime, int type, e_2 counters);

  void b(a_2 eventTime, e_2 counters);

  void b(a_2 eventTime, j_2 loadInfo, m_2 loadData);

  @Deprecated
  void b(a_2 eventTime, v_2 format);

  void b(a_2 eventTime, v_2 format, com.applovin.exoplayer2.c.h_2 evaluation);

  void b(a_2 eventTime, Exception error);

  void b(a_2 eventTime, String name);

  @Deprecated
  void b(a_2 eventTime, String name, long duration);

  void b(a_2 eventTime, String name, long first, long second);

  void b(a_2 eventTime, boolean value);

  void b(a_2 eventTime, boolean value, int reason);

  @Deprecated
  void c(a_2 eventTime);

  void c(a_2 eventTime, int value);

  void c(a_2 eventTime, e_2 counters);

  void c(a_2 eventTime, j_2 loadInfo, m_2 loadData);

  void c(a_2 eventTime, Exception error);

  void c(a_2 eventTime, boolean value);

  void d(a_2 eventTime);

  @Deprecated
  void d(a_2 eventTime, int value);

  void d(a_2 eventTime, e_2 counters);

  void d(a_2 eventTime, Exception error);

  @Deprecated
  void d(a_2 eventTime, boolean value);

  void e(a_2 eventTime);

  void e(a_2 eventTime, int value);

  void e(a_2 eventTime, boolean value);

  void f(a_2 eventTime);

  void f(a_2 eventTime, int value);

  void g(a_2 eventTime);

  void h(a_2 eventTime);

  /**
   * Time and position information attached to an event.
   */
  final class a_2 {
    /**
     * Fields b to e describe the timeline, window index, media period and position the event
     * refers to, and f to i repeat these for the current state; each field takes the constructor
     * argument in the same position.
     */
    public final long a;
    public final ba_2 b;
    public final int c;
    public final com.applovin.exoplayer2.h.p_2.a_2 d;
    public final long e;
    public final ba_2 f;
    public final int g;
    public final com.applovin.exoplayer2.h.p_2.a_2 h;
    public final long i;
    public final long j;

    /**
     * No argument is checked, so null timelines or period ids are stored as given; equals copes
     * with them because Objects.equal treats two nulls as equal.
     */
    public a_2(
        long realtimeMs,
        ba_2 timeline,
        int windowIndex,
        com.applovin.exoplayer2.h.p_2.a_2 windowMediaPeriodId,
        long eventPositionMs,
        ba_2 currentTimeline,
        int currentWindowIndex,
        com.applovin.exoplayer2.h.p_2.a_2 currentMediaPeriodId,
        long currentPositionMs,
        long totalBufferedDurationMs) {
      this.a = realtimeMs;
      this.b = timeline;
      this.c = windowIndex;
      this.d = windowMediaPeriodId;
      this.e = eventPositionMs;
      this.f = currentTimeline;
      this.g = currentWindowIndex;
      this.h = currentMediaPeriodId;
      this.i = currentPositionMs;
      this.j = totalBufferedDurationMs;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      // Requires the exact class rather than instanceof, so an object of any other class is
      // unequal even if its fields match.
      if (obj == null || a_2.class != obj.getClass()) {
        return false;
      }
      a_2 eventTime = (a_2) obj;
      // The six primitive fields are compared first with ==, and the four object fields follow
      // through the null-safe Objects.equal, so a mismatch in a cheap field stops before any
      // object comparison.
      return a == eventTime.a
          && c == eventTime.c
          && e == eventTime.e
          && g == eventTime.g
          && i == eventTime.i
          && j == eventTime.j
          && Objects.equal(b, eventTime.b)
          && Objects.equal(d, eventTime.d)
          && Objects.equal(f, eventTime.f)
          && Objects.equal(h, eventTime.h);
    }

    @Override
    public int hashCode() {
      // Hashes exactly the ten fields that equals compares, so two snapshots that are equal always
      // produce the same hash; the primitives are boxed by the varargs call.
      return Objects.hashCode(
          a,
          b,
          c,
          d,
          e,
          f,
          g,
          h,
          i,
          j);
    }
  }

  /**
   * A set of event flags together with the time of each flagged event.
   */
  final class b_3 {

    /**
     * The flag set given to the constructor; b holds one snapshot for each flag in it.
     */
    private final com.applovin.exoplayer2.l.m_2 a;
    private final SparseArray<a_2> b;

    public b_3(com.applovin.exoplayer2.l.m_2 flags, SparseArray<a_2> eventTimes) {
      this.a = flags;
      // Capacity is set to the flag count, since the loop below adds exactly one entry per flag.
      SparseArray<a_2> filteredEventTimes = new SparseArray<>(flags.a());
      for (int i = 0; i < flags.a(); i++) {
        int eventFlag = flags.b(i);
        // Only flags present in the set are copied. For example, flags {3, 7} with eventTimes
        // keyed 1, 3 and 7 yields entries for keys 3 and 7 only, in flag order. Each looked-up
        // time passes through l.a_2.b before it is stored.
        filteredEventTimes.append(eventFlag, com.applovin.exoplayer2.l.a_2.b(eventTimes.get(eventFlag)));
      }
      this.b = filteredEventTimes;
    }

  }
}
