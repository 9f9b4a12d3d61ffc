/*
 * Shows background categories as tabs in a ViewPager and a thumbnail list in a RecyclerView, and
 * turns a thumbnail tap into an image file reported to the host activity. onCreateView wires the
 * views, then either builds them at once from the static backgroundImages or starts a network
 * fetch. BackgroundsResponseListener stores the parsed list in that field and calls setupViews,
 * while BackgroundsErrorListener retries the fetch. setupViews makes one BackgroundListFragment
 * per category, fills snapInfoList for the thumbnail adapter and installs a tap callback that
 * either forwards colors or downloads the image through BitmapSaveListener. Because the list is
 * static, any later onCreateView skips the fetch once one response has been stored.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.designs.LoadingAdapter;
import app.designs.AddLoadingRowTask;
import app.callbacks.EditorHostCallback;
import app.scrolling.EndlessScrollListener;
import com.android.volley.toolbox.ImageRequest;
import android.graphics.Bitmap;
import android.widget.ImageView;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalnotia.logomaker.app.Logo_Application;
import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.poster_builder.Logo_Data_Provider;
import com.jalnotia.logomaker.app.poster_builder.Logo_Main_BG_Image;
import com.jalnotia.logomaker.app.poster_builder.Logo_Snap_Info;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;

public class BackgroundFragment extends Fragment {

    /**
     * Static category list, null until BackgroundsResponseListener stores a parsed response;
     * setupViews reads it by index, so entry i becomes page i, tab title i and snapInfoList entry
     * i.
     */
    public static ArrayList<Logo_Main_BG_Image> backgroundImages;
    /**
     * Static so BitmapSaveListener can report the saved path without a reference to this fragment;
     * reassigned on every onCreateView and released at onDestroy.
     */
    public static EditorHostCallback resultListener;
    /**
     * Refilled on every setupViews call, one entry per category.
     */
    public final ArrayList<Object> snapInfoList = new ArrayList<>();
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TabAdapter pagerAdapter;
    /**
     * Created in setupViews, which also sets its tap callback, so it is null until setupViews has
     * run once.
     */
    public LoadingAdapter thumbnailAdapter;
    public Logo_Data_Provider dataProvider;
    public EndlessScrollListener scrollListener;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching here as well would fail.
        final View view = inflater
                .inflate(R.layout.logo_layout_root_fragment, container, false);
        // Throws ClassCastException unless the object returned here implements
        // EditorHostCallback.
        resultListener = (EditorHostCallback) getActivity();

        RelativeLayout rl_ad = view.findViewById(R.id.rl_ad);
        ProgressBar loadingView = view.findViewById(R.id.loading_view);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        viewPager = view.findViewById(R.id.pager);
        tabLayout = view.findViewById(R.id.tabs);

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The tabs are taken from the pager adapter's page titles, so they stay empty until
        // setupViews sets the adapter.
        tabLayout.setupWithViewPager(viewPager);

        recyclerView = view.findViewById(R.id.overlay_artwork);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter changes never change the list's own size, so it can skip
        // relayout of the list container.
        recyclerView.setHasFixedSize(true);

        // A previous instance may already have filled the static list, so no new request is made
        // then; otherwise setupViews runs later from the response listener.
        if (backgroundImages != null) {
            setupViews();
        } else {
            fetchBackgrounds();
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static listener is this fragment's activity: released so a destroyed activity is not kept.
        if (resultListener == getActivity()) {
            resultListener = null;
        }
    }

    /**
     * Queues the request on the application's request queue; success parses the JSON and calls
     * setupViews, and failure makes the error listener call this method again 3 s later while the
     * fragment is still added.
     */
    public final void fetchBackgrounds() {
        BackgroundsResponseListener responseListener = new BackgroundsResponseListener(this);
        BackgroundsErrorListener errorListener = new BackgroundsErrorListener(this);
        BackgroundsRequest jsonObjectRequest = new BackgroundsRequest(responseListener, errorListener);
        Logo_Application.getInstance().addRequest(jsonObjectRequest);
    }

    /**
     * Needs backgroundImages non-null and the views from onCreateView in place. Each call makes a
     * new TabAdapter and clears snapInfoList first, so a repeated call does not duplicate
     * categories; for example three categories give three pages, three titles and three
     * Logo_Snap_Info entries.
     */
    public final void setupViews() {
        pagerAdapter = new TabAdapter(getChildFragmentManager());
        snapInfoList.clear();

        for (int i = 0; i < backgroundImages.size(); i++) {
            BackgroundListFragment fragment = new BackgroundListFragment();
            // Ties page i to entry i of backgroundImages.
            fragment.categoryIndex = i;

            final String title = backgroundImages.get(i).getCategoryName();
            pagerAdapter.fragments.add(fragment);
            pagerAdapter.pageTitles.add(title);
            snapInfoList.add(new Logo_Snap_Info(backgroundImages.get(i).getCategoryName(), backgroundImages.get(i).getCategoryList()));
        }

        // Set only after both adapter lists are filled, so getCount and getPageTitle see every
        // category when the tabs are rebuilt from the titles.
        viewPager.setAdapter(pagerAdapter);
        // The layout keeps the tabs hidden for the grids that share it (StickerCategoryFragment, BackgroundCategoryFragment).
        viewPager.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);

        dataProvider = new Logo_Data_Provider();
        // The provider holds snapInfoList, and the thumbnail adapter below gets its items from the
        // provider.
        dataProvider.setItems(snapInfoList);

        if (snapInfoList != null) {
            thumbnailAdapter = new LoadingAdapter(getActivity(), dataProvider.getItems(), 0);
            recyclerView.setAdapter(thumbnailAdapter);

            // The scroll listener reads positions from the same layoutManager the list uses.
            scrollListener = new EndlessScrollListener(layoutManager);
            // When a load completes, AddLoadingRowTask is posted for the next loop pass and
            // LoadMoreRemoveTask runs 3000 ms later, both on this thread's Looper.
            scrollListener.loadMoreCallback = () -> {
                LoadingAdapter adapter = thumbnailAdapter;
                new Handler().post(new AddLoadingRowTask(adapter));
                new Handler().postDelayed(new LoadMoreRemoveTask(BackgroundFragment.this), 3000L);
            };
            recyclerView.addOnScrollListener(scrollListener);
        }
        recyclerView.setAdapter(thumbnailAdapter);
        // An empty imageUrl forwards the colors with code 1 and writes no file; any other URL is
        // downloaded, and BitmapSaveListener then reports the saved path with code 104.
        thumbnailAdapter.callback = (colors, imageUrl, text) -> {
            if (imageUrl.equals("")) {
                resultListener.showCategoryList(1, "", colors);
                return;
            }
            // The dialog cannot be cancelled, so the user waits until BitmapSaveListener or
            // DialogDismissErrorListener dismisses it when the request ends.
            ProgressDialog progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage(getResources().getString(R.string.plzwait));
            progressDialog.setCancelable(false);
            progressDialog.show();
            Context context = getContext();
            File tempFileDirectory = null;
            // Prefers a cachefolder directory on external storage; mkdirs can fail, and the
            // isDirectory check below catches that.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File file = Environment.getExternalStorageDirectory();
                tempFileDirectory = new File(file, "cachefolder");
                if (!tempFileDirectory.isDirectory()) {
                    tempFileDirectory.mkdirs();
                }
            }

            // Fall back to the app cache when external storage is unavailable
            if (tempFileDirectory == null || !tempFileDirectory.isDirectory()) {
                // The app cache directory needs no storage permission.
                tempFileDirectory = context.getCacheDir();
            }

            // A maxWidth and maxHeight of 0 make Volley decode at full size, and ARGB_8888 keeps
            // the alpha channel for the PNG that BitmapSaveListener writes.
            ImageRequest imageRequest = new ImageRequest(imageUrl, new BitmapSaveListener(progressDialog, tempFileDirectory), 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, new DialogDismissErrorListener(progressDialog));
            Logo_Application.getInstance().addRequest(imageRequest);
        };

    }

    /**
     * Pager adapter backed by two parallel lists that setupViews fills in the same order, so
     * fragments.get(i) and pageTitles.get(i) belong to one category; getCount counts fragments
     * only.
     */
    public final class TabAdapter extends FragmentPagerAdapter {

        public final ArrayList fragments = new ArrayList<>();
        public final ArrayList pageTitles = new ArrayList<>();

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final int getCount() {
            return fragments.size();
        }

        @Override
        public final Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the child fragment manager holds no
            // fragment for that position yet.
            return (Fragment) this.fragments.get(position);
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            return (CharSequence) this.pageTitles.get(position);
        }
    }
}
