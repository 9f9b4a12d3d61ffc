package app.utils;

import android.app.Activity;
import android.content.Context;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Stand-in for the premium and ads facade over the PremiumHelper SDK (ads, billing). No ad is shown and
 * nothing is bought: the user is unpaid unless a test's own call to setPremium says otherwise.
 */
public final class ToastUtils {

    /** Runs after the interstitial ad; here, at once. */
    public interface AdCallback {
        void onComplete();
    }

    private static final BehaviorSubject<Boolean> PREMIUM = BehaviorSubject.createDefault(false);

    private ToastUtils() {
    }

    /** Whether the user has bought the premium version (ads removed, pro content open). */
    public static boolean isProUser() {
        return PREMIUM.getValue();
    }

    /** The purchase state, now and after each change. */
    public static Observable<Boolean> getEvents() {
        return PREMIUM;
    }

    /** For tests only: sets the purchase state. */
    public static void setPremium(boolean premium) {
        PREMIUM.onNext(premium);
    }

    /** Would open the premium offer (no toast, despite the name); the stand-in buys nothing. */
    public static void showToast(Context context, String source) {
    }

    /** Would show an interstitial ad, then runs the callback. */
    public static void showAd(Activity activity, AdCallback callback) {
        callback.onComplete();
    }

    /** Would keep the app-open ad from showing when the user comes back from an external app. */
    public static void beforeExternalActivity() {
    }
}
