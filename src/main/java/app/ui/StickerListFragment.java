package app.ui;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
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
import app.listeners.StickerListCallback;
import app.logo.poster.LogoUtils;
import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.poster_builder.Logo_BG_Image;

import java.util.ArrayList;

/**
 * Shows the images of one sticker category in a grid. categoryIndex picks the category from
 * StickerPanelFragment.stickerCategories.
 */
public class StickerListFragment extends Fragment {
    public final static int DEFAULT_INDEX = 0;

    public boolean showAds = ToastUtils.isProUser();

    /**
     * this index will be used to get particular category of Stickers
     */
    public int categoryIndex = DEFAULT_INDEX;


    /**
     * Images of the selected sticker category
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



    public StickerListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment the system recreates is built without its index, so it comes from the saved state.
        if (savedInstanceState != null) {
            categoryIndex = savedInstanceState.getInt("categoryIndex");
        }
        return inflater.inflate(R.layout.logo_layout_fragment_sticker_list, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("categoryIndex", categoryIndex);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        // A new observer is created on every call and kept in disposable, so onPause releases the most
        // recently subscribed one.
        LambdaObserver<Boolean> observer = new LambdaObserver<>(new StickerListCallback(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        ToastUtils.getEvents().subscribe(observer);
        disposable = observer;
    }

    @Override
    public void onPause() {

        /**
         * releases the observer subscribed in onResume
         */
        super.onPause();
        DisposableHelper.dispose(disposable);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        /**
         * sets up the RecyclerView, shows an error toast if that fails
         */
        try {
            // Any exception thrown while setting up the list only shows a toast, and the grid
            // stays empty. For example, the category lookup in setupRecyclerView can throw here.
            setupRecyclerView(view);
        }
        catch (Exception e){
            Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * This method is used to set up RecyclerView and set the Adapter.
     *
     * @param view is reference to the parent view.
     */
    public void setupRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.RvStickerItems);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        /**
         * checks if the images url has been retrieved successfully then it
         * creates a new instance of StickerAdapter and sets Up to the RecyclerView
         */
        items = StickerPanelFragment.stickerCategories.get(categoryIndex).getCategoryList();
        // When the category has no image list, no adapter is set and nothing is drawn.
        if (items != null) {
            StickerAdapter adapter = new StickerAdapter();
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Reads the enclosing fragment's items field directly instead of keeping its own copy.
     */
    public final class StickerAdapter extends RecyclerView.Adapter {
        public final StickerListFragment fragment = StickerListFragment.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutUtils.inflate(parent, R.layout.logo_item_row_sticker, parent, false);
            return new StickerViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            StickerViewHolder stickerViewHolder = (StickerViewHolder) holder;
            // The item's image path is appended to a fixed base address, so getImageUrl is
            // expected to return a relative path.
            RequestBuilder<Drawable> loadRequset = Glide.with(getActivity()).load("https://cdn.logo-assets.example/uploads/"+items.get(position).getImageUrl());

            @SuppressLint("CheckResult")
            RequestOptions requOptions = new RequestOptions();
            requOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
            // The cache signature is the app version code. Cached thumbnails are reused until the
            // version code changes and are then fetched again.
            requOptions.signature(new IntCacheKey(LogoUtils.getAppVersionCode()));
            requOptions.centerCrop();
            // Every thumbnail is requested at a fixed 200 by 200 size, whatever the grid cell size
            // is.
            requOptions.override(200, 200);
            requOptions.dontAnimate();
            requOptions.dontTransform();

            // All option setters have to be called before lock() and apply().
            loadRequset.apply(requOptions.lock());
            loadRequset.into(stickerViewHolder.imageView);

            View view = stickerViewHolder.imageView;
            ViewEffects.apply(view);

            // The listener captures the position at bind time, and a rebind replaces it with a new
            // one.
            view.setOnClickListener(new LogoSaveClickListener(this, position));

        }

        @Override
        public int getItemCount() {
            if (items == null) return 0;
            return items.size();
        }

        public final class StickerViewHolder extends RecyclerView.ViewHolder {

            public final ImageView imageView;

            public StickerViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.IvStickerImage);
                ProgressBar progress =  view.findViewById(R.id.progress);
            }
        }

    }

}
