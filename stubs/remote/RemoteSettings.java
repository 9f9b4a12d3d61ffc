// Stand-in for Firebase Remote Config (R8 names); plain stand-in, fetches nothing.
package remote;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

import store.SettingsContainer;

/** FirebaseRemoteConfig: the fetched and active caches and its executor. */
public class RemoteSettings {
    public final Cache fetchedCache = new Cache();
    public final Cache activeCache = new Cache();
    /**
     * Runs each task inline on the calling thread, where Firebase Remote Config uses a background
     * executor.
     */
    public final Executor executor = Runnable::run;

    /** ConfigCacheClient. */
    public static class Cache {
        public SettingsContainer container = new SettingsContainer();

        public Task<SettingsContainer> get() {
            return Tasks.forResult(container);
        }
    }
}
