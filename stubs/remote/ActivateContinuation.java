// Stand-in for Firebase Remote Config (R8 names); plain stand-in, fetches nothing.
package remote;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

import store.SettingsContainer;

/** The activate() step after both caches are read; nothing is activated here. */
public class ActivateContinuation implements Continuation<List<Task<?>>, Task<Boolean>> {
    public final RemoteSettings holder;
    public final Task<SettingsContainer> fetched;
    public final Task<SettingsContainer> active;

    public ActivateContinuation(RemoteSettings holder, Task<SettingsContainer> fetched, Task<SettingsContainer> active) {
        this.holder = holder;
        this.fetched = fetched;
        this.active = active;
    }

    @Override
    public Task<Boolean> then(Task<List<Task<?>>> task) {
        // Always false, ignoring both caches; the activate step in Firebase Remote Config can
        // activate the fetched settings and give true.
        return Tasks.forResult(false);
    }
}
