/*
 * Builds a three-column grid of the background images passed in the arguments and wires it up: a
 * spacing decoration, an adapter with a selection listener, a span lookup and an endless-scroll
 * listener. The hosting activity must implement EditorHostCallback, which the selection listener
 * later uses to deliver the chosen background.
 */
package app.ui;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.decoration.SpacingItemDecoration;
import app.designs.BgImageAdapter;
import app.callbacks.EditorHostCallback;
import app.scrolling.EndlessScrollListener;
import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.poster_builder.Logo_BG_Image;
import com.jalnotia.logomaker.app.poster_builder.Logo_Data_Provider;

import java.util.ArrayList;

/**
 * Shows the background images passed under the "data" key (the panel's "see all") in a spaced
 * grid. An endless-scroll listener is attached to that grid.
 */
public class BackgroundCategoryFragment extends Fragment {
    public RecyclerView recyclerView;
    public ArrayList<Logo_BG_Image> items;
    public ProgressBar progressBar;
    public Logo_Data_Provider dataProvider;
    public GridLayoutManager layoutManager;
    public BgImageAdapter adapter;
    public EndlessScrollListener scrollListener;
    public EditorHostCallback listener;

    public BackgroundCategoryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated without attaching to the container, since the fragment manager
        // adds the returned view.
        View view = inflater.inflate(R.layout.logo_layout_root_fragment,
                container, false);
        recyclerView = view.findViewById(R.id.overlay_artwork);
        // The activity is cast to EditorHostCallback. If it does not implement that interface, a
        // ClassCastException is thrown during view creation.
        listener = (EditorHostCallback) getActivity();

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        // The items are read before the data provider is filled, and the adapter is built from
        // that provider.
        items = getArguments().getParcelableArrayList("data");

        progressBar = view.findViewById(R.id.loading_view);
        RelativeLayout rl_Ad = view.findViewById(R.id.rl_ad);

        dataProvider = new Logo_Data_Provider();
        dataProvider.setItems(items);
        initialiseRecyclerView();
        return view;
    }

    private void initialiseRecyclerView() {
        // Three columns, matching BackgroundSpanSizeLookup, where a full-width row spans 3 and a
        // normal item spans 1.
        layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        // Fixed size lets the grid skip re-measuring itself when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new SpacingItemDecoration());

        ArrayList<Logo_BG_Image> data = dataProvider.getItems();
        // The adapter is given the provider's list, which was just filled from the arguments.
        adapter = new BgImageAdapter(getActivity(), data);
        // The progress bar is hidden as soon as the adapter exists, because the data is already in
        // memory at this point.
        progressBar.setVisibility(View.GONE);
        recyclerView.setAdapter(adapter);

        // The selection listener is set after setAdapter, so it must be in place before the user
        // can tap an item.
        adapter.selectListener = new BackgroundSelectListener(this);

        // The span lookup reads view types from the adapter, so it can only be set once the
        // adapter field is assigned.
        layoutManager.setSpanSizeLookup(new BackgroundSpanSizeLookup(this));
        // The scroll listener gets the same layout manager that the RecyclerView uses, so it reads
        // positions from the grid that is actually shown.
        scrollListener = new EndlessScrollListener(layoutManager);
        // DelayedRefreshCallback receives the scroll listener's load request for this fragment.
        scrollListener.loadMoreCallback = new DelayedRefreshCallback(this);
        recyclerView.addOnScrollListener(scrollListener);

    }

}
