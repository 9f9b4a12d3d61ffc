package app.logo.poster;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;
import com.woxthebox.draglistview.DragListView;

import java.util.ArrayList;

import app.designs.LayerListAdapter;
import app.network.ConnectivityUtils;

/**
 * <h1>LayerListFragment</h1>
 * LayerListFragment containing layer list adapter
 */
public class LayerListFragment extends Fragment {

    /**
     * These static views come from the most recent onCreateView and are shared by every instance.
     */
    public static RelativeLayout textLayout = null;
    public static View hintView = null;
    public DragListView dragListView = null;
    public final ArrayList<View> childViews = new ArrayList<>();
    public final ArrayList<Pair<Long, View>> layerEntriesList = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View rootView = inflater.inflate(R.layout.logo_layer_editor_list_layout, container, false);

        ConnectivityUtils.isConnected();

        dragListView = rootView.findViewById(R.id.drag_list_view);
        dragListView.getRecyclerView().setVerticalScrollBarEnabled(true);
        dragListView.setDragListListener(new DragListView.DragListListenerAdapter() {
            @Override
            public void onItemDragEnded(int fromPosition, int toPosition) {
                // The list is topmost first, so bringing each layer to the front from the
                // bottom of the list up gives the canvas the list's order.
                java.util.List<Pair<Long, View>> layers = dragListView.getAdapter().getItemList();
                for (int i = layers.size() - 1; i >= 0; i--) {
                    layers.get(i).second.bringToFront();
                }
                Logo_PosterMAKERActivity.canvasLayout.requestLayout();
                Logo_PosterMAKERActivity.canvasLayout.invalidate();
            }
        });

        TextView txt_Nolayers = rootView.findViewById(R.id.txt_Nolayers);
        txt_Nolayers.setTypeface(LogoUtils.loadMontserratTypeface(getActivity()));

        /* get reference to the empty-list layout and hint view */
        textLayout = rootView.findViewById(R.id.lay_text);
        hintView = rootView.findViewById(R.id.HintView);

        // A tap on the frame runs HideOnClickListener.
        rootView.findViewById(R.id.lay_frame).setOnClickListener(new HideOnClickListener());

        return rootView;
    }

    public final void reloadLayers() {

        childViews.clear();
        layerEntriesList.clear();

        // This needs the activity's canvasLayout and this fragment's textLayout set, so
        // onCreateView must have run first.
        if (Logo_PosterMAKERActivity.canvasLayout.getChildCount() == 0) {
            textLayout.setVisibility(View.VISIBLE);
        } else {
            textLayout.setVisibility(View.GONE);

            /* mise en place all the elements of canvas layout in linear layout
             * such that top view comes first */
            for (int layerIdx = Logo_PosterMAKERActivity.canvasLayout.getChildCount() - 1; layerIdx >= 0; layerIdx--) {
                // The id is the child index at build time; the topmost child has the highest index
                // and is listed first.
                final Long viewId = (long) layerIdx;
                final View child = Logo_PosterMAKERActivity.canvasLayout.getChildAt(layerIdx);

                /* add child to the layer lists */
                layerEntriesList.add(new Pair<>(viewId, child));
                childViews.add(Logo_PosterMAKERActivity.canvasLayout.getChildAt(layerIdx));
            }
        }

        // A new layout manager and adapter are attached on every reload.
        dragListView.setLayoutManager(new LinearLayoutManager(getContext()));
        LayerListAdapter listAdapter = new LayerListAdapter(getActivity(), layerEntriesList);
        /* attach the adapter with fixed item size and a drag start callback */
        dragListView.getRecyclerView().setHasFixedSize(true);
        dragListView.setAdapter(listAdapter, true);
        dragListView.setCanDragHorizontally(false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* set the menu flag once and refresh the host if shown */
        setHasOptionsMenu(true);
    }

    /**
     * HideOnClickListener
     */
    public static final class HideOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // It acts only while visible, sliding the container left by its right edge so it
            // leaves the screen.
            if (Logo_PosterMAKERActivity.containerLayout.getVisibility() == View.VISIBLE) {
                Logo_PosterMAKERActivity.containerLayout.animate()
                        .translationX(-Logo_PosterMAKERActivity.containerLayout.getRight())
                        .setDuration(200L)
                        .setInterpolator(new AccelerateInterpolator())
                        .start();
                // The 200 ms delay matches the animation, so the views are swapped only after the
                // slide ends.
                new Handler().postDelayed(new RestoreViewsRunnable(), 200L);
            }
        }

        public static final class RestoreViewsRunnable implements Runnable {
            @Override
            public final void run() {

                /* hide the container and show the preview */
                Logo_PosterMAKERActivity.containerLayout.setVisibility(View.GONE);
                Logo_PosterMAKERActivity.previewImage.setVisibility(View.VISIBLE);
            }
        }
    }

}
