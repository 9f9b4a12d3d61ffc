/*
 * Bundles one captured object behind six unrelated single-method interfaces, so one instance can
 * act as a list supplier, a handler for when the analytics connector becomes available, a
 * preference callback, a variable lookup, a player listener call or a buffer release. Each method
 * casts c to the type it expects, so only the method matching the captured object's type works and
 * the others throw ClassCastException. Most methods null-check their inputs with ParamChecks
 * before delegating to the owner's store or a static helper.
 */
package com.applovin.exoplayer2.a;

import analytics.AnalyticsConnector;
import analytics.ConnectorHandle;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.preference.q_2;

import checks.ParamChecks;

import com.applovin.exoplayer2.c.i_2;
import com.applovin.exoplayer2.i.k_2;
import com.google.android.gms.internal.ads.e1_2;
import com.google.android.gms.internal.measurement.a3_2;

import controllers.VariableController;

import core.AppManager;

import crashlytics.AnalyticsConnectorListener;
import crashlytics.AnalyticsProxy;

import events.EventSource;
import events.TimedEventLogger;

import handlers.EventHandler;

import inject.Deferred;
import inject.Provider;

import lists.ListSource;

import logging.ConnectorLogger;

import resolvers.VariableProvider;

import tasks.ContextTask;

import variables.Variable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Holds one captured value and implements several single-method callbacks on it.
 */
public final class e0_2 implements com.applovin.exoplayer2.l.p_2.a_2, i_2.a_2, Deferred.Handler, VariableProvider,
        ListSource.Supplier, Preference.c_2 {
        public final Object c;

        public e0_2(Object captured) {
                this.c = captured;
        }

        @Override
        public final List a() {
                // Returns the captured list itself rather than a copy; requireNotNull fails fast
                // if the captured value is null.
                List list = (List) this.c;
                ParamChecks.requireNotNull(list, "$list");
                return list;
        }

        /**
         * Registers a listener with the analytics connector and, on success, moves the queued
         * handlers to a new event source.
         */
        @Override
        public final void b(Provider provider) {
                AnalyticsProxy holder = (AnalyticsProxy) this.c;
                // getClass here works only as a null check: a null holder throws before anything
                // is registered.
                holder.getClass();
                q_2 logger = q_2.z;
                logger.d("AnalyticsConnector now available.");
                AnalyticsConnector analytics = (AnalyticsConnector)provider.get();
                ConnectorLogger wrapper = new ConnectorLogger(analytics);
                AnalyticsConnectorListener listenerHolder = new AnalyticsConnectorListener();
                // Registration is tried under the "clx" origin first and falls back to "crash"
                // only when that returns null; the warning below is logged only when the fallback
                // succeeds.
                ConnectorHandle listener = analytics.register("clx", listenerHolder);
                if (listener == null) {
                        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
                        }
                        listener = analytics.register("crash", listenerHolder);
                        if (listener != null) {
                                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
                        }
                }
                if (listener != null) {
                        logger.d("Registered Firebase Analytics listener.");
                        EventSource queue = new EventSource();
                        TimedEventLogger timeout = new TimedEventLogger(wrapper, TimeUnit.MILLISECONDS);
                        // The pending handlers are drained and the source and logger are set on
                        // both the listener and the holder inside one block locked on the holder.
                        // Any code that also synchronizes on the holder therefore sees either the
                        // old pair or the new pair, never a mix.
                        synchronized (holder) {
                                for (EventHandler pending : (ArrayList<EventHandler>) holder.pendingHandlers) {
                                        queue.addHandler(pending);
                                }
                                listenerHolder.source = queue;
                                listenerHolder.logger = timeout;
                                holder.source = queue;
                                holder.logger = timeout;
                        }
                } else {
                        // When both registrations return null, no source or logger is assigned and
                        // the holder keeps its previous fields.
                        logger.k("Could not register Firebase Analytics listener; a listener is already registered.", null);
                }
        }

        @Override
        public final boolean c(Preference preference) {
                Context context = (Context) this.c;
                ParamChecks.requireNotNull(context, "$context");
                ParamChecks.requireNotNull(preference, "it");
                // getClass fails with NullPointerException if the singleton is null; the instance
                // is not used otherwise.
                AppManager.getInstance().getClass();
                AppCompatActivity activity;
                // Only an AppCompatActivity context starts the task. Any other context is skipped,
                // yet the method still returns true.
                if (context instanceof AppCompatActivity) {
                        activity = (AppCompatActivity) context;
                } else {
                        activity = null;
                }
                if (activity != null) {
                        a3_2.d(e1_2.h(activity), null, new ContextTask(context, null), 3);
                }
                return true;
        }

        @Override
        public final Object get(String variableName) {
                VariableController owner = (VariableController) this.c;
                ParamChecks.requireNotNull(owner, "this$0");
                ParamChecks.requireNotNull(variableName, "variableName");
                // Looks the name up in the owner's store. An unknown name yields null, and so does
                // a variable whose value is null, so callers cannot tell the two cases apart.
                Variable variable = owner.store.find(variableName);
                return variable == null ? null : variable.getValue();
        }

        @Override
        public final void invoke(Object obj) {
                // Pairs the captured event time with the listener argument, cast to b_2, and hands
                // both to a_2.p.
                com.applovin.exoplayer2.a.a_2.p((b_2.a_2)this.c, (b_2)obj);
        }

        @Override
        public final void releaseOutputBuffer(i_2 buffer) {
                // The released buffer is cast to k_2, so a buffer of any other i_2 type throws
                // ClassCastException.
                com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2) this.c, (k_2) buffer);
        }
}
