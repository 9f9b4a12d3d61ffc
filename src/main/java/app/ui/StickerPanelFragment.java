/*
 * Sticker panel of the editor. It shows a tab strip with a ViewPager holding one
 * StickerListFragment per sticker category, plus a vertical list with one row per category.
 * Categories come from the static cache, or, when it is empty, from a queued StickerRequest
 * handled by StickerJsonListener and StickerErrorListener. setupPages rebuilds the pager adapter,
 * the items list, the data provider and the list adapter together. An endless scroll listener adds
 * a loading row and removes it 3000 ms later. The host activity must implement EditorHostCallback.
 */
package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalnotia.logomaker.app.Logo_Application;
import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.poster_builder.Logo_Data_Provider;
import com.jalnotia.logomaker.app.poster_builder.Logo_Main_BG_Image;
import com.jalnotia.logomaker.app.poster_builder.Logo_Snap_Info;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import adapter.LoadingAdderTask;
import adapter.StickerCategoryAdapter;
import app.callbacks.EditorHostCallback;
import app.scrolling.EndlessScrollListener;
import app.loading.LoadCompleteCallback;

public class StickerPanelFragment extends Fragment {

    /**
     * Static cache shared by every instance. Once filled, later views build their pages without a
     * network request. It stays null until a response parses.
     */
    public static ArrayList<Logo_Main_BG_Image> stickerCategories = null;
    /**
     * Set on every onCreateView and cleared in onDestroy only while it still points at this
     * fragment's activity.
     */
    public static EditorHostCallback stickerCallback;
    public EndlessScrollListener scrollListener;
    /**
     * Rows of the vertical list, kept in the same order as the tabs.
     */
    public final ArrayList<Object> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public StickerPagerAdapter pagerAdapter;
    public Logo_Data_Provider dataProvider;
    public StickerCategoryAdapter stickerAdapter;

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.logo_layout_rootart_fragment, viewGroup, false);
        recyclerView = inflate.findViewById(R.id.overlay_artwork);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        ProgressBar progressBar = inflate.findViewById(R.id.loading_view);
        // Kept static so StickerSelectListener can reach the host without holding a reference to
        // this fragment.
        stickerCallback = (EditorHostCallback) getActivity();
        RelativeLayout adLayout = inflate.findViewById(R.id.rl_ad);
        viewPager = inflate.findViewById(R.id.viewpager);
        tabLayout = inflate.findViewById(R.id.tabs);
        // A long category list scrolls in the tab strip instead of squeezing the tabs.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Tabs take their titles from getPageTitle once setupPages sets the pager adapter.
        tabLayout.setupWithViewPager(viewPager);
        // Reuse cached categories if present. Otherwise fetch them, and the response listener
        // calls setupPages once the data arrives.
        if (stickerCategories != null) {
            setupPages();
        } else {
            fetchStickers();
        }
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static callback is this fragment's activity: released so a destroyed activity is not kept.
        if (stickerCallback == getActivity()) {
            stickerCallback = null;
        }
    }

    public final void fetchStickers() {
        // Both listeners receive this fragment; the request is handed to the application
        // singleton's addRequest.
        Logo_Application.getInstance().addRequest(new StickerRequest(new StickerJsonListener(this), new StickerErrorListener(this)));
    }

    /**
     * fragments and titles are parallel lists: entry i of one must describe the same page as entry
     * i of the other.
     */
    public final class StickerPagerAdapter extends FragmentPagerAdapter {
        public final ArrayList<Fragment> fragments = new ArrayList<>();
        public final ArrayList<String> titles = new ArrayList<>();

        public StickerPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public final int getCount() {
            // The count comes from fragments alone, so titles needs at least as many entries, or
            // getPageTitle throws.
            return fragments.size();
        }

        @Override
        public final CharSequence getPageTitle(int i) {
            return titles.get(i);
        }

        @Override
        public final Fragment getItem(int i) {
            // Returns stored instances; FragmentPagerAdapter calls getItem only for positions that
            // have no attached fragment yet.
            return fragments.get(i);
        }
    }

    public final void setupPages() {
        // A new adapter on the child fragment manager each call, so the pages are nested fragments
        // of this one.
        pagerAdapter = new StickerPagerAdapter(getChildFragmentManager());
        // Cleared so that a second call does not add every category twice.
        this.items.clear();
        int i = 0;
        // One page per category; categoryIndex carries the page's index into stickerCategories.
        while (i < stickerCategories.size()) {
            StickerListFragment pageFragment = new StickerListFragment();
            pageFragment.categoryIndex = i;
            String categoryName = stickerCategories.get(i).getCategoryName();
            pagerAdapter.fragments.add(pageFragment);
            pagerAdapter.titles.add(categoryName);
            // The list also gets one row per category, in the same order as the tabs.
            this.items.add(new Logo_Snap_Info(stickerCategories.get(i).getCategoryName(), stickerCategories.get(i).getCategoryList()));
            i++;
        }
        viewPager.setAdapter(pagerAdapter);
        viewPager.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        dataProvider = new Logo_Data_Provider();
        // The provider holds this list, and the adapter below reads it back through getItems().
        dataProvider.setItems(this.items);
        if (this.items != null) {
            stickerAdapter = new StickerCategoryAdapter(getActivity(), this.dataProvider.getItems());
            recyclerView.setAdapter(this.stickerAdapter);
            // Each rebuild attaches a new StickerSelectListener to the new adapter.
            stickerAdapter.selectListener = new StickerSelectListener();
            scrollListener = new EndlessScrollListener(layoutManager);
            scrollListener.loadMoreCallback = new LoadCompleteCallback() {
                @Override
                public final void onLoadMore() {
                    stickerAdapter.getClass();
                    // The loading row is added at once, and LoadingRemoverTask removes it 3000 ms
                    // later, when the next page is loaded.
                    new Handler().post(new LoadingAdderTask(stickerAdapter));
                    // new Handler() binds to the current thread's looper, here the main thread
                    // that runs the scroll callback.
                    new Handler().postDelayed(new LoadingRemoverTask(StickerPanelFragment.this), 3000);
                }
            };
            recyclerView.addOnScrollListener(scrollListener);
        }
    }
}
