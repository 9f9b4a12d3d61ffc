/*
 * Builds the grid for one sticker category from its fragment arguments. The sticker list goes into
 * a Logo_Data_Provider, and the items of that provider back the StickerAdapter attached to a
 * three-column grid. StickerSpanSizeLookup lets some view types span a full row. Near the end of
 * the list, an EndlessScrollListener triggers DelayedStartCallback. The adapter reports through a
 * SaveResultCallback. Both helpers receive this fragment and work on its public fields.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import app.designs.StickerAdapter;
import app.callbacks.EditorHostCallback;
import app.scrolling.EndlessScrollListener;
import app.decoration.SpacingItemDecoration;

import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.poster_builder.Logo_BG_Image;
import com.jalnotia.logomaker.app.poster_builder.Logo_Data_Provider;

import java.util.ArrayList;

/**
 * The stickers of one category (the panel's "see all") in a grid with endless scrolling. Its
 * arguments must include a "data" list of Logo_BG_Image and a "color" string.
 */
public class StickerCategoryFragment extends Fragment {
    /**
     * Set to GONE twice during setup; nothing in this class makes it visible.
     */
    public ProgressBar loadingView;

    /**
     * Value of the "color" argument, passed to the adapter unchanged.
     */
    public String colorHex;
    public GridLayoutManager gridManager;
    public EndlessScrollListener scrollListener;
    public androidx.recyclerview.widget.RecyclerView bgRecycler;
    public EditorHostCallback callbacks;
    public StickerAdapter bgAdapter;
    public ArrayList<Logo_BG_Image> bgImages;
    /**
     * Owns the list that the grid displays; the attached adapter was built from its getItems().
     */
    public Logo_Data_Provider dataProvider;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.logo_layout_root_fragment, viewGroup, false);
        this.bgRecycler = inflate.findViewById(R.id.overlay_artwork);
        // The host activity must implement EditorHostCallback, otherwise a ClassCastException is
        // thrown.
        this.callbacks = (EditorHostCallback) getActivity();
        RelativeLayout relativeLayout = inflate.findViewById(R.id.rl_ad);
        this.loadingView = inflate.findViewById(R.id.loading_view);
        Bundle receivedBundle = getArguments();
        // A null arguments bundle throws here.
        this.bgImages = receivedBundle.getParcelableArrayList("data");
        // getString returns null when "color" is missing, and that null is passed on to the
        // adapter.
        this.colorHex = receivedBundle.getString("color");
        this.loadingView.setVisibility(View.GONE);
        Logo_Data_Provider provider = new Logo_Data_Provider();
        this.dataProvider = provider;
        // The provider takes the parsed list; the adapter attached to the grid is built further
        // down from provider.getItems().
        provider.setItems(this.bgImages);
        FragmentActivity activity = getActivity();
        StickerAdapter bgAdapter = new StickerAdapter(activity, this.bgImages, this.colorHex);
        this.bgAdapter = bgAdapter;
        FragmentActivity pageActivity = getActivity();
        ArrayList<Logo_BG_Image> pageItems = this.dataProvider.getItems();
        // This second adapter is the one attached to the grid, and it is built over
        // dataProvider.getItems().
        StickerAdapter adapter = new StickerAdapter(pageActivity, pageItems, this.colorHex);
        this.bgAdapter = adapter;
        // Three columns: StickerSpanSizeLookup's span of 3 for view type 1 relies on this number
        // to fill a whole row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        this.gridManager = gridLayoutManager;
        this.bgRecycler.setLayoutManager(gridLayoutManager);
        // Tells RecyclerView that its own size does not change with the adapter contents.
        this.bgRecycler.setHasFixedSize(true);
        this.bgRecycler.addItemDecoration(new SpacingItemDecoration());
        this.loadingView.setVisibility(View.GONE);
        // At this point bgAdapter refers to the second adapter, so the grid and the span lookup
        // use the same instance.
        this.bgRecycler.setAdapter(this.bgAdapter);


        // The adapter's results are reported to a SaveResultCallback that holds the whole
        // fragment.
        this.bgAdapter.callback = new SaveResultCallback(this);
        // Installed after bgAdapter is final, because the lookup reads owner.bgAdapter each time
        // the grid lays out.
        this.gridManager.setSpanSizeLookup(new StickerSpanSizeLookup(this));
        // When the end is near, it runs DelayedStartCallback. Its loading flag is cleared by
        // RemoveLoadingRunnable once the next page is added.
        EndlessScrollListener endlessRecyclerOnScrollListener = new EndlessScrollListener(this.gridManager);
        this.scrollListener = endlessRecyclerOnScrollListener;
        // Assigned before the listener is registered, so the first scroll event already has a
        // callback.
        endlessRecyclerOnScrollListener.loadMoreCallback = new DelayedStartCallback(this);
        this.bgRecycler.addOnScrollListener(this.scrollListener);
        return inflate;
    }
}
