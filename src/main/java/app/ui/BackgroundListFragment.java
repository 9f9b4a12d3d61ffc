/*
 * Shows the background images of one category in a three-column grid and keeps that category when
 * the fragment is recreated. onCreateView restores categoryIndex from saved state. onViewCreated
 * then takes the matching list from BackgroundFragment.backgroundImages and attaches an adapter.
 * The adapter loads each image with Glide and gives it a click listener that holds its position.
 * Between onResume and onPause, an observer on ToastUtils.getEvents() passes each event to a
 * PosterSettingsCallback built on this fragment, and a static helper picks a cache folder.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import app.effects.ViewEffects;
import app.layout.LayoutUtils;
import app.listeners.IntCacheKey;
import app.listeners.PosterSettingsCallback;
import app.logo.poster.LogoUtils;
import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.poster_builder.Logo_BG_Image;

import java.io.File;
import java.util.ArrayList;

public class BackgroundListFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;
    /**
     * this index will be used to get particular category of backgrounds
     */
    public int categoryIndex = DEFAULT_INDEX;

    /**
     * Images of the selected background category
     */
    public ArrayList<Logo_BG_Image> items;
    /**
     * RecyclerView used to draw all items
     */
    public RecyclerView recyclerView;
    /**
     * Observer subscribed while the fragment is resumed
     */
    public LambdaObserver<Boolean> disposable;
    /**
     * Read once when the fragment object is built, so a later change in pro status is not seen by
     * this instance.
     */
    public boolean isPremium = ToastUtils.isProUser();
    /**
     * Set in onCreateView; the adapter's Glide requests use it, so binding depends on onCreateView
     * having run first.
     */
    public FragmentActivity activity;

    public BackgroundListFragment() {

    }

    /**
     * Returns the external cache folder, or the app cache directory when it is unavailable.
     */
    public static File getCacheFolder(BackgroundListFragment backgroundListFragment, Context context) {
        File cacheDir = null;
        // External storage is readable and writable only when its state is MEDIA_MOUNTED.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The folder sits at the root of external storage, not inside the app's own external
            // area.
            File externalFolder = new File(Environment.getExternalStorageDirectory(), "cachefolder");
            if (!externalFolder.isDirectory()) {
                // The result of mkdirs is not checked here; the isDirectory test below catches a
                // failed create.
                externalFolder.mkdirs();
            }
            cacheDir = externalFolder;
        }
        // Covers both an unmounted card and a folder that could not be made: a mounted card where
        // mkdirs failed leaves a non-directory, so context.getCacheDir() is returned.
        if (cacheDir == null || !cacheDir.isDirectory()) {
            cacheDir = context.getCacheDir();
        }
        return cacheDir;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activity = getActivity();
        // A fragment the system recreates is built without its index, so it comes from the saved state.
        if (savedInstanceState != null) {
            // getInt gives 0, which equals DEFAULT_INDEX, if the key is missing.
            categoryIndex = savedInstanceState.getInt("categoryIndex");
        }
        return inflater.inflate(R.layout.logo_layout_fragment_bg_list, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreateView reads back.
        outState.putInt("categoryIndex", categoryIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new observer is created on every call and kept in disposable, so onPause releases the most
        // recent one.
        LambdaObserver<Boolean> observer = new LambdaObserver<>(new PosterSettingsCallback(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // Each event goes to PosterSettingsCallback as the next-value handler; errors go to
        // Functions.ON_ERROR_MISSING, which reports them to RxJavaPlugins rather than handling
        // them.
        ToastUtils.getEvents().subscribe(observer);
        disposable = observer;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops delivery to the callback while the fragment is not in the foreground; the next
        // onResume subscribes again.
        DisposableHelper.dispose(disposable);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            setupRecyclerView(view);
        } catch (Exception e) {
            // Any failure in setup, such as a categoryIndex past the end of
            // BackgroundFragment.backgroundImages, ends here with a toast and no adapter.
            Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    public void setupRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.RvItems);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        /**
         * checks if the images url has been retrieved successfully then it
         * creates a new instance of BackgroundAdapter and sets Up to the RecyclerView
         */
        items = BackgroundFragment.backgroundImages.get(categoryIndex).getCategoryList();
        if (items != null) {
            // With a null list no adapter is set and the grid stays blank; the adapter reads the
            // fragment's items field rather than keeping its own copy.
            BackgroundAdapter adapter = new BackgroundAdapter();
            recyclerView.setAdapter(adapter);
        }
    }

    public final class BackgroundAdapter extends RecyclerView.Adapter {
        /**
         * Reference to the enclosing fragment, reachable from code that holds only the adapter.
         */
        public final BackgroundListFragment fragment = BackgroundListFragment.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutUtils.inflate(parent, R.layout.logo_item_row_backgorunds, parent, false);
            return new BackgroundViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            BackgroundViewHolder backgroundViewHolder = (BackgroundViewHolder) holder;
            // The address is a fixed base followed by the item's getImageUrl() value.
            RequestBuilder<Drawable> loadRequest = Glide.with(activity).load("https://cdn.logo-assets.example/uploads/"+items.get(position).getImageUrl());

            @SuppressLint("CheckResult")
            RequestOptions requestOptions = new RequestOptions();
            // These RequestOptions calls change this object in place, so their return values can
            // be dropped; lock() below then forbids further changes.
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
            // The cache key includes the app version code, so images cached under one version code
            // are not reused after it changes.
            requestOptions.signature(new IntCacheKey(LogoUtils.getAppVersionCode()));
            requestOptions.centerCrop();
            // Decodes at 200 by 200 pixels rather than the view's size.
            requestOptions.override(200, 200);
            requestOptions.dontAnimate();
            requestOptions.dontTransform();

            loadRequest.apply(requestOptions.lock());
            loadRequest.into(backgroundViewHolder.imageView);

            View view = backgroundViewHolder.imageView;
            ViewEffects.apply(view);

            // position is fixed when the row is bound, so the listener sees a stale index if items
            // changes without the adapter being notified.
            view.setOnClickListener(new LogoDownloadClickListener(this, position));

        }

        @Override
        public int getItemCount() {
            // A null list gives an empty grid instead of a NullPointerException.
            if (items == null) return 0;
            return items.size();
        }

        public final class BackgroundViewHolder extends RecyclerView.ViewHolder {

            public final ImageView imageView;

            public BackgroundViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.IvStickerImage);
                ProgressBar progress = view.findViewById(R.id.progress);
                // The row root gets its own listener, while the image view inside it gets the
                // working listener in onBindViewHolder.
                view.setOnClickListener(new EmptyClickListener());
            }
        }

    }
}
