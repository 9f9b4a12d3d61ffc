/*
 * Each value the premium stream emits overwrites the editor's isLocked directly. The last emission
 * wins, and nothing else is updated.
 */
package listeners;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

import io.reactivex.rxjava3.functions.Consumer;

/** Keeps the editor's isLocked (true for a paid user) in step with the premium facade's status. */
public final class PosterEventConsumer implements Consumer<Boolean> {
    public final Logo_PosterMAKERActivity activity;

    public PosterEventConsumer(Logo_PosterMAKERActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean premium) {
        activity.isLocked = premium;
    }
}
