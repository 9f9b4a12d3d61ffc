/*
 * One callback type serves two screens: as an ad callback it toggles upper case in the poster
 * maker, and as an RxJava consumer it receives a Boolean premium flag for the view pager screen.
 * For that screen it stores the flag, shows the ad area only when the flag is false, and refreshes
 * the pager so its pages are rebuilt with the new state.
 */
package app.listeners;

import app.utils.ToastUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import io.reactivex.rxjava3.functions.Consumer;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;
import com.jalnotia.logomaker.app.activity.Logo_ViewPagerActivity;

/**
 * Shared callback: toggles upper case in the poster maker, or updates the view pager
 * screen when the observed flag changes.
 */
public final class ViewPagerCallback implements ToastUtils.AdCallback, Consumer<Object> {
    public final AppCompatActivity activity;

    public ViewPagerCallback(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        Logo_PosterMAKERActivity activity = (Logo_PosterMAKERActivity) this.activity;
        activity.getClass();
        // toggleUppercase is static, so the cast activity is only checked, not used for the call.
        Logo_PosterMAKERActivity.toggleUppercase();
    }

    @Override
    public final void accept(Object obj) {
        Logo_ViewPagerActivity activity = (Logo_ViewPagerActivity) this.activity;
        Boolean bool = (Boolean) obj;
        int startPosition = Logo_ViewPagerActivity.startPosition;
        activity.getClass();
        activity.isPremium = bool.booleanValue();
        // 0 is View.VISIBLE and 8 is View.GONE, so ads show only when the flag is false; a null
        // value would throw when it is unboxed.
        activity.adLayout.setVisibility(!bool.booleanValue() ? 0 : 8);
        PagerAdapter pagerAdapter = activity.pagerAdapter;
        // Refreshing after isPremium is set lets the pages pick up the new premium state.
        pagerAdapter.notifyDataSetChanged();
    }
}
