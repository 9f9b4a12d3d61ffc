/*
 * Inflates the scratch tab's layout and connects its single create button to the background
 * selection activity. It keeps no state, so recreating the view only repeats the same inflation
 * and wiring.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.activity.Logo_SelectBGIMGActivity;

/** Scratch tab: starts a design from nothing, on a background the user picks (Logo_SelectBGIMGActivity). */
public class ScratchFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.logo_fragment_scratch, container, false);
        // Every click starts a new activity instance, and the intent carries no extras.
        view.findViewById(R.id.btnCreateScratch).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), Logo_SelectBGIMGActivity.class)));
        return view;
    }
}
