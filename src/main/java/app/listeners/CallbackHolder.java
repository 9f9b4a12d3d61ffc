/*
 * Holds one untyped target and serves five callback roles, each of which casts that target to the
 * type it expects. fetchResult reads a ResultSource, and accept sets the main screen's pro-ads
 * icon. onPreferenceClick opens a configured click target, and onComplete restarts the main
 * screen. then chains remote settings activation after both setting caches finish. An instance
 * only works in the role its target matches.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.preference.Preference;

import com.jalnotia.logomaker.app.activity.Logo_MainActivity;
import com.jalnotia.logomaker.app.activity.Logo_PreviewActivity;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.mancj.materialsearchbar.MaterialSearchBar;

import io.reactivex.rxjava3.functions.Consumer;
import lazy.LazyLoader;
import navigation.Navigator;
import premium.AppCore;
import premium.EventTracker;
import remote.ActivateContinuation;
import remote.RemoteSettings;
import settings.ConfigKeys;
import source.ResultSource;
import store.SettingsContainer;
import app.utils.ToastUtils;

public final class CallbackHolder implements Consumer, ToastUtils.AdCallback, LazyLoader.Factory, SuccessContinuation, Preference.OnPreferenceClickListener {
    /**
     * Stored as Object so it can hold a ResultSource, an activity, a Context or RemoteSettings; a
     * cast to the wrong type throws ClassCastException.
     */
    public final Object target;

    public CallbackHolder(Object obj) {
        this.target = obj;
    }

    @Override
    public final Object fetchResult() {
        return ((ResultSource) this.target).getResult();
    }

    @Override
    public final void accept(Object obj) {
        Logo_MainActivity logoMainActivity = (Logo_MainActivity) this.target;
        Boolean bool = (Boolean) obj;
        MaterialSearchBar materialSearchBar = Logo_MainActivity.searchBar;
        logoMainActivity.getClass();
        // 8 is View.GONE and 0 is View.VISIBLE, so the icon is hidden for pro users and shown for
        // everyone else.
        int visibility = 8;
        if (!ToastUtils.isProUser()) {
            visibility = 0;
        }
        logoMainActivity.proAdsIcon.setVisibility(visibility);
    }

    @Override
    public final boolean onPreferenceClick(Preference it) {
        Context context = (Context) this.target;
        EventTracker.getInstance().getClass();
        // A Context that is not an Activity skips navigation, yet the click is still reported as
        // handled by returning true.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null) {
            AppCore.holder.getClass();
            Navigator.open(activity, AppCore.Holder.getInstance().config.get(ConfigKeys.CLICK_TARGET));
        }
        return true;
    }

    @Override
    public final void onComplete() {
        Logo_PreviewActivity preview = (Logo_PreviewActivity) this.target;
        preview.getClass();
        Intent intent = new Intent(preview, Logo_MainActivity.class);
        // The main screen starts in a fresh task; NEW_TASK is what CLEAR_TASK needs.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        preview.startActivity(intent);
        preview.finish();
    }

    @Override
    public final Task then(Object obj) {
        RemoteSettings holder = (RemoteSettings) this.target;
        Void result = (Void) obj;
        // Both Task objects are read once, so the continuation gets the same two tasks that
        // whenAllComplete waits on.
        Task<SettingsContainer> fetchedTask = holder.fetchedCache.get();
        Task<SettingsContainer> activeTask = holder.activeCache.get();
        // whenAllComplete finishes when both tasks finish, whether they succeed or fail, and the
        // continuation runs on holder.executor.
        return Tasks.whenAllComplete(fetchedTask, activeTask).continueWithTask(holder.executor, new ActivateContinuation(holder, fetchedTask, activeTask));
    }
}
