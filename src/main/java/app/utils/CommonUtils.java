/*
 * Static helpers for copying layout params, searching child views, building and testing measure
 * specs, unpacking Outcome results, building small sets, reading a required "type" field from
 * JSON, sizing animator sets, routing coroutine exceptions, caching an instant-app check and
 * starting an ad debug-logging update. Most methods keep no state; the instant-app check shares
 * the static appContext and isInstantAppCache pair and is synchronized so the two change together.
 * The class also answers StringResolver and ValueSupplier through two instance methods, and holds
 * constant attribute-id and event-name arrays.
 */
package app.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.t_2;
import androidx.activity.u_2;

import intrinsics.LoadMoreFragment;

import com.jalnotia.logomaker.app.R;
import com.google.android.gms.internal.ads.cf_2;
import com.google.android.gms.internal.ads.il;
import com.google.android.gms.internal.ads.iw1;
import com.google.android.gms.internal.ads.s20;
import com.google.android.gms.internal.ads.t20;
import com.google.android.gms.internal.measurement.a3_2;
import com.google.android.gms.internal.measurement.ka_2;
import com.google.android.play.core.assetpacks.l0_2;

import measurementconfig.MeasurementFlags;
import measurementconfig.StringResolver;
import measurementconfig.ValueSupplier;

import adsdebug.DebugSettingsUpdater;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.a0_2;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.z;

import platform.InstantAppChecker;

import actions.ActionData;

import org.json.JSONArray;
import org.json.JSONObject;

import collectionutil.ArrayHelpers;
import collectionutil.EmptyValueSet;

import coroutinecore.TaskContext;

import validation.ValueValidator;

import logging.ActionEvent;
import logging.ViewScope;

import results.Outcome;

import parsing.ParsingEnvironment;
import parsing.ParsingLogger;

import widgets.ExtendedLayoutParams;

import functional.UnaryCallback;

import errors.UnmatchedBranchException;

public class CommonUtils implements StringResolver, ValueSupplier {
    /**
     * Application context whose instant-app answer isInstantApp2 last stored in isInstantAppCache;
     * that method reads and writes the pair together under the class lock.
     */
    public static Context appContext = null;
    /**
     * Two distinct shared instances; both answer getConfigInt and resolveString alike, since the
     * class keeps no instance state.
     */
    public static final CommonUtils instance = new CommonUtils();
    public static final CommonUtils altInstance = new CommonUtils();
    public static final int[] bannerAttrs = {R.attr.ad_unit_admob, R.attr.ad_unit_applovin, R.attr.banner_size};
    public static final int[] shimmerAttrs = {R.attr.ad_unit_admob, R.attr.ad_unit_applovin, R.attr.shimmer_base_color, R.attr.shimmer_highlight_color, R.attr.transition_animation_duration};
    public static final int[] premiumAttrs = {R.attr.delete_account_url, R.attr.freeEntries, R.attr.lock_icon, R.attr.lock_icon_color, R.attr.lock_icon_position, R.attr.lock_icon_size, R.attr.summary_premium, R.attr.support_email, R.attr.title_premium, R.attr.vip_support_email};
    public static final int[] searchBarAttrs = {R.attr.mt_backIconDrawable, R.attr.mt_backIconTint, R.attr.mt_backIconUseTint, R.attr.mt_borderlessRippleEnabled, R.attr.mt_clearIconDrawable, R.attr.mt_clearIconTint, R.attr.mt_clearIconUseTint, R.attr.mt_dividerColor, R.attr.mt_handlesTintEnabled, R.attr.mt_highlightedTextColor, R.attr.mt_hint, R.attr.mt_hintColor, R.attr.mt_leftTextSelectorDrawable, R.attr.mt_leftTextSelectorTint, R.attr.mt_maxSuggestionsCount, R.attr.mt_menuDividerEnabled, R.attr.mt_menuIconDrawable, R.attr.mt_menuIconTint, R.attr.mt_menuIconUseTint, R.attr.mt_middleTextSelectorDrawable, R.attr.mt_middleTextSelectorTint, R.attr.mt_navIconEnabled, R.attr.mt_navIconTint, R.attr.mt_navIconUseTint, R.attr.mt_placeholder, R.attr.mt_placeholderColor, R.attr.mt_rightTextSelectorDrawable, R.attr.mt_rightTextSelectorTint, R.attr.mt_roundedSearchBarEnabled, R.attr.mt_searchBarColor, R.attr.mt_searchIconDrawable, R.attr.mt_searchIconTint, R.attr.mt_searchIconUseTint, R.attr.mt_speechIconDrawable, R.attr.mt_speechMode, R.attr.mt_textColor, R.attr.mt_textCursorTint};

    public static final int[] splashAttrs = {R.attr.ph_splash_background_color, R.attr.ph_splash_title_color, R.attr.ph_standard_banner_side_margin};

    public static Boolean isInstantAppCache;

    public static final void copyLayoutParams(ViewGroup.LayoutParams layoutParams, ViewGroup.LayoutParams layoutParams2) {
        // A null source leaves the target untouched.
        if (layoutParams2 == null) {
            return;
        }
        // Width and height are copied for any pair of params types; the narrower fields below are
        // copied only when both sides share that subtype.
        layoutParams.width = layoutParams2.width;
        layoutParams.height = layoutParams2.height;
        if ((layoutParams instanceof ViewGroup.MarginLayoutParams) && (layoutParams2 instanceof ViewGroup.MarginLayoutParams)) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams2;
            marginLayoutParams.leftMargin = marginLayoutParams2.leftMargin;
            marginLayoutParams.topMargin = marginLayoutParams2.topMargin;
            marginLayoutParams.rightMargin = marginLayoutParams2.rightMargin;
            marginLayoutParams.bottomMargin = marginLayoutParams2.bottomMargin;
            // Start and end margins are copied only when the source is relative, so a non-relative
            // source gives the target its absolute margins alone.
            if (marginLayoutParams2.isMarginRelative()) {
                marginLayoutParams.setMarginStart(marginLayoutParams2.getMarginStart());
                marginLayoutParams.setMarginEnd(marginLayoutParams2.getMarginEnd());
            }
        }
        // Weights carry over only between two ExtendedLayoutParams; any other pairing keeps the
        // target's own weights.
        if ((layoutParams instanceof ExtendedLayoutParams) && (layoutParams2 instanceof ExtendedLayoutParams)) {
            ExtendedLayoutParams extendedParams = (ExtendedLayoutParams) layoutParams;
            ExtendedLayoutParams extendedParams2 = (ExtendedLayoutParams) layoutParams2;
            extendedParams.horizontalWeight = extendedParams2.horizontalWeight;
            extendedParams.verticalWeight = extendedParams2.verticalWeight;
        }
    }

    public static final ActionEvent buildEvent(ViewScope scope, ActionData action) {
        LoadMoreFragment.checkParameterIsNotNull(scope, "scope");
        LoadMoreFragment.checkParameterIsNotNull(action, "action");
        // The event joins the scope's log id, its data tag id and the action's logId, in that
        // order.
        String logId = scope.getLogId();
        String id = scope.getDataTag().id;
        LoadMoreFragment.checkExpressionValueIsNotNull(id, "id");
        return new ActionEvent(logId, id, action.logId);
    }

    public static void checkArgument(boolean condition){

        // Throws IllegalArgumentException without a message on false and returns normally on true.
        if (!condition){
            throw new IllegalArgumentException();
        }
    }

    public static View findViewInChildren(int id, View view) {
        // A leaf view has no children to search, so it yields null even when its own id matches.
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        // Children are tried in index order and each child's findViewById covers that child and
        // its whole subtree, so the first match in the earliest child wins.
        for (int index = 0; index < childCount; index++) {
            View findViewById = viewGroup.getChildAt(index).findViewById(id);
            if (findViewById != null) {
                return findViewById;
            }
        }
        return null;
    }

    public static final Exception exceptionOrNull(Outcome outcome) {
        LoadMoreFragment.checkParameterIsNotNull(outcome, "<this>");
        // Only a Failure carries an exception; a Success or any other Outcome gives null.
        if (outcome instanceof Outcome.Failure) {
            return ((Outcome.Failure) outcome).exception;
        }
        return null;
    }

    // Last element reached when stepping from start towards end by step.
    public static final int progressionLastElement(int start, int end, int step) {
        // A positive step pulls end down to the nearest value congruent to start modulo step; e.g.
        // start 0, end 10, step 3: endMod 1, startMod 0, difference 1, result 9 (0, 3, 6, 9). When
        // start is not below end, end comes back unchanged.
        if (step > 0) {
            if (start < end) {
                int endMod = end % step;
                // Java's % keeps the dividend's sign, so negative remainders are shifted into
                // 0..step-1 before they are compared.
                if (endMod < 0) {
                    endMod += step;
                }
                int startMod = start % step;
                if (startMod < 0) {
                    startMod += step;
                }
                int difference = (endMod - startMod) % step;
                end -= difference < 0 ? difference + step : difference;
            }
        } else {
            if (step >= 0) {
                // Reached only for step <= 0, so this throw fires exactly for zero.
                throw new IllegalArgumentException("Step is zero.");
            }
            // A negative step mirrors the case above and pushes end up; e.g. start 10, end 0, step
            // -3: negatedStep 3, startMod 1, endMod 0, difference 1, result 1 (10, 7, 4, 1).
            if (start > end) {
                int negatedStep = -step;
                int startMod = start % negatedStep;
                if (startMod < 0) {
                    startMod += negatedStep;
                }
                int endMod = end % negatedStep;
                int difference = (startMod - (endMod >= 0 ? endMod : endMod + negatedStep)) % negatedStep;
                end += difference < 0 ? difference + negatedStep : difference;
            }
        }
        return end;
    }

    public static final Object valueOrNull(Outcome outcome) {
        LoadMoreFragment.checkParameterIsNotNull(outcome, "<this>");
        // A Success holding null and a Failure both give null, so a null result alone cannot tell
        // them apart.
        if (outcome instanceof Outcome.Success) {
            return ((Outcome.Success) outcome).value;
        }
        return null;
    }

    public static final void handleCoroutineException(TaskContext context, Throwable exception) {
        try {
            // A handler found in the context under key z.a_2.c gets the exception first; a0_2.a
            // receives it only when no handler is present or the handler throws.
            z handler = context.get(z.a_2.c);
            if (handler != null) {
                handler.h(context, exception);
                return;
            }
        } catch (Throwable handlerException) {
            // If the handler rethrew the same exception it is passed on as is; otherwise a
            // RuntimeException wrapping the handler's failure is combined with the original
            // through a3_2.b and passed on instead.
            if (exception != handlerException) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
                a3_2.b(runtimeException, exception);
                exception = runtimeException;
            }
            a0_2.a(context, exception);
            return;
        }
        a0_2.a(context, exception);
    }

    public static final boolean isUnspecifiedSpec(int measureSpec) {
        // Integer.MIN_VALUE is the bit pattern of View.MeasureSpec.AT_MOST, so this is true for
        // AT_MOST specs; an UNSPECIFIED spec has mode 0 and gives false.
        return View.MeasureSpec.getMode(measureSpec) == Integer.MIN_VALUE;
    }

    public static final boolean isExactSpec(int measureSpec) {
        // 1073741824 is 1 << 30, the mode bits of View.MeasureSpec.EXACTLY.
        return View.MeasureSpec.getMode(measureSpec) == 1073741824;
    }

    public static final boolean isSuccess(Outcome outcome) {
        LoadMoreFragment.checkParameterIsNotNull(outcome, "<this>");
        if (outcome instanceof Outcome.Success) {
            return true;
        }
        return false;
    }

    public static final int makeUnspecifiedSpec(int size) {
        // Uses the same AT_MOST mode bits that isUnspecifiedSpec tests, just as makeExactSpec
        // pairs with isExactSpec.
        return View.MeasureSpec.makeMeasureSpec(size, Integer.MIN_VALUE);
    }

    public static final int makeExactSpec(int size) {
        return View.MeasureSpec.makeMeasureSpec(size, 1073741824);
    }

    public static final void onFailure(Outcome outcome, UnaryCallback callback) {
        // The callback receives the whole Failure object, not its exception; a Success is ignored,
        // and an Outcome of neither subtype throws UnmatchedBranchException.
        if (!(outcome instanceof Outcome.Success)) {
            if (outcome instanceof Outcome.Failure) {
                callback.invoke((Outcome.Failure) outcome);
                return;
            }
            throw new UnmatchedBranchException();
        }
    }

    public static final void onSuccess(Outcome outcome, UnaryCallback callback) {
        LoadMoreFragment.checkParameterIsNotNull(outcome, "<this>");
        // The callback gets the unwrapped value; a Failure is ignored and any other subtype throws
        // UnmatchedBranchException.
        if (outcome instanceof Outcome.Success) {
            callback.invoke(((Outcome.Success) outcome).value);
        } else if (!(outcome instanceof Outcome.Failure)) {
            throw new UnmatchedBranchException();
        }
    }

    public static final Set toSetOrSingleton(Set set) {
        int size = set.size();
        // An empty set maps to the shared EmptyValueSet.INSTANCE and a one-element set to a new
        // immutable singleton of that element; larger sets come back as the same object, not
        // copied.
        if (size == 0) {
            return EmptyValueSet.INSTANCE;
        }
        if (size != 1) {
            return set;
        }
        Set singleton = Collections.singleton(set.iterator().next());
        LoadMoreFragment.checkExpressionValueIsNotNull(singleton, "singleton(element)");
        return singleton;
    }

    // Cached per application context; falls back to probing the instant apps runtime class.
    public static synchronized boolean isInstantApp2(Context context) {
        Context applicationContext = context.getApplicationContext();
        // The cache is keyed by the identity of the application context, so calls from any
        // component of the same app hit it, while a different application context forces a fresh
        // probe.
        if (appContext != null && isInstantAppCache != null && appContext == applicationContext) {
            return isInstantAppCache.booleanValue();
        }
        // Cleared first, so a probe that throws leaves no answer for the previous context; the
        // next call then sees a null cache and probes again.
        isInstantAppCache = null;
        // When InstantAppChecker.isAvailable() holds, the PackageManager answers directly;
        // otherwise the app counts as instant exactly when the class loader can load the
        // instant-apps runtime class.
        if (InstantAppChecker.isAvailable()) {
            isInstantAppCache = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
        } else {
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                isInstantAppCache = Boolean.TRUE;
            } catch (ClassNotFoundException e) {
                isInstantAppCache = Boolean.FALSE;
            }
        }
        // Stored only after an answer exists, so the pair always describes a completed probe.
        appContext = applicationContext;
        return isInstantAppCache.booleanValue();
    }

    public static void playAllTogether(AnimatorSet animatorSet, ArrayList arrayList) {
        // The longest span among the animators, taken as duration plus start delay, becomes the
        // duration of a 0-to-0 ValueAnimator inserted at index 0; e.g. 300 ms with a 100 ms delay
        // and 350 ms with none give 400. The set thus runs at least that long, and the caller's
        // list itself gains the extra animator.
        long totalDuration = 0;
        for (int index = 0; index < arrayList.size(); index++) {
            Animator animator = (Animator) arrayList.get(index);
            totalDuration = Math.max(totalDuration, animator.getDuration() + animator.getStartDelay());
        }
        ValueAnimator ofInt = ValueAnimator.ofInt(0, 0);
        ofInt.setDuration(totalDuration);
        arrayList.add(0, ofInt);
        animatorSet.playTogether(arrayList);
    }

    public static final Object readTypedObject(JSONObject object, ValueValidator validator, ParsingLogger logger, ParsingEnvironment env) {
        LoadMoreFragment.checkParameterIsNotNull(object, "<this>");
        LoadMoreFragment.checkParameterIsNotNull(validator, "validator");
        LoadMoreFragment.checkParameterIsNotNull(logger, "logger");
        LoadMoreFragment.checkParameterIsNotNull(env, "env");
        // JSONObject.NULL is folded into null, so an explicit JSON null and a missing key both
        // take the t_2.o path; a present value the validator rejects takes t_2.l, and a valid
        // value is returned untouched.
        Object value = object.opt("type");
        if (LoadMoreFragment.areEqual(value, JSONObject.NULL)) {
            value = null;
        }
        if (value == null) {
            throw t_2.o("type", object);
        }
        if (validator.isValid(value)) {
            return value;
        }
        throw t_2.l(object, "type", value);
    }

    public static Object readTypedObjectDefault(JSONObject object, ParsingLogger logger, ParsingEnvironment env) {
        // Same required "type" read with a fixed com.applovin.exoplayer2.a0_2 validator built with
        // 3; logger and env pass straight through.
        return readTypedObject(object, new com.applovin.exoplayer2.a0_2(3), logger, env);
    }

    public static final Set setOf(Object... elements) {
        // No arguments give the shared EmptyValueSet.INSTANCE, one gives an immutable singleton,
        // and more give a LinkedHashSet sized through u_2.k that keeps first-seen order and drops
        // repeats; e.g. setOf(a, b, a) yields {a, b}.
        Set result = EmptyValueSet.INSTANCE;
        if (elements.length > 0) {
            int count = elements.length;
            if (count != 0) {
                if (count != 1) {
                    LinkedHashSet set = new LinkedHashSet<>(u_2.k(elements.length));
                    result = set;
                    ArrayHelpers.addAll(set, elements);
                } else {
                    result = Collections.singleton(elements[0]);
                    LoadMoreFragment.checkExpressionValueIsNotNull(result, "singleton(element)");
                }
            }
        }
        return result;
    }

    public static final String[] analyticsEvents = {"ad_activeview", "ad_click", "ad_exposure", "ad_query", "ad_reward", "adunit_exposure", "app_background", "app_clear_data", "app_exception", "app_remove", "app_store_refund", "app_store_subscription_cancel", "app_store_subscription_convert", "app_store_subscription_renew", "app_upgrade", "app_update", "ga_campaign", "error", "first_open", "first_visit", "in_app_purchase", "notification_dismiss", "notification_foreground", "notification_open", "notification_receive", "os_update", "session_start", "session_start_with_rollout", "user_engagement", "ad_impression", "screen_view", "ga_extra_parameter", "firebase_campaign"};
    public static final String[] adImpressionEvents = {"ad_impression"};
    public static final String[] ignoredParams = {"_aa", "_ac", "_xa", "_aq", "_ar", "_xu", "_ab", "_cd", "_ae", "_ui", "app_store_refund", "app_store_subscription_cancel", "app_store_subscription_convert", "app_store_subscription_renew", "_ug", "_au", "_cmp", "_err", "_f", "_v", "_iap", "_nd", "_nf", "_no", "_nr", "_ou", "_s", "_ssr", "_e", "_ai", "_vs", "_ep", "_cmp"};
    public static final String[] ecommerceEvents = {"purchase", "refund", "add_payment_info", "add_shipping_info", "add_to_cart", "add_to_wishlist", "begin_checkout", "remove_from_cart", "select_item", "select_promotion", "view_cart", "view_item", "view_item_list", "view_promotion", "ecommerce_purchase", "purchase_refund", "set_checkout_option", "checkout_progress", "select_content", "view_search_results"};

    public static final Symbol removedTask = new Symbol("REMOVED_TASK");
    public static final Symbol closedEmpty = new Symbol("CLOSED_EMPTY");

    public static String arrayToString(JSONArray array) {
        // The text is the toString of l0_2.a(array, 1), passed through the not-null expression
        // check before it is returned.
        String text = l0_2.a(array, 1).toString();
        LoadMoreFragment.checkExpressionValueIsNotNull(text, "copy.toString()");
        return text;
    }

    public static void updateAdDebugLogging(Context context) {
        // Nothing happens unless il.a.d() is true and the global development_settings_enabled
        // value, read as 0 when absent, is nonzero; a failure reading that setting is logged
        // through t20.h and ends the call.
        Object lock = s20.b;
        if (((Boolean) il.a.d()).booleanValue()) {
            int developmentSettings;
            try {
                developmentSettings = Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0);
            } catch (Exception e) {
                t20.h("Fail to determine debug setting.", e);
                return;
            }
            if (developmentSettings != 0) {
                boolean loggingEnabled;
                // s20.c is read under the s20.b lock, and an update starts only while it is false.
                synchronized (lock) {
                    loggingEnabled = s20.c;
                }
                if (!loggingEnabled) {
                    // The returned future goes to cf_2.h with the label
                    // AdDebugLogUpdater.updateEnablement; this method does not wait for it.
                    iw1 future = new DebugSettingsUpdater(context).update();
                    t20.f("Updating ad debug logging enablement.");
                    cf_2.h(future, "AdDebugLogUpdater.updateEnablement");
                }
            }
        }
    }

    @Override
    public Object getConfigInt() {
        List flags = MeasurementFlags.all;
        // Returns the ka_2.d.zza().n0() result narrowed to int and boxed as an Integer.
        return (int) ka_2.d.zza().n0();
    }

    @Override
    public String resolveString(String s, String s2) {
        // Returns null whatever the two arguments are.
        return null;
    }

    public static String objectToString(JSONObject object) {
        LoadMoreFragment.checkParameterIsNotNull(object, "<this>");
        // Built like arrayToString, from l0_2.b(object, 1) instead.
        String text = l0_2.b(object, 1).toString();
        LoadMoreFragment.checkExpressionValueIsNotNull(text, "copy.toString()");
        return text;
    }
}
