/*
 * Shows a two-column grid of canvas-size cards built from the static ratioSizes array; each card's
 * label and click both come from its position. LogoCardClickListener receives the holder, the
 * position and the size string. applyRatio is the dialog path for card 0: it stores the custom
 * size in static fields and starts Logo_PosterMAKERActivity with that size in its extras. Between
 * onStart and onStop, ValueAcceptor receives the premium events for this fragment.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

import app.layout.LayoutUtils;
import app.utils.ToastUtils;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Size cards: a grid of canvas sizes ("w:h" in pixels); a tap starts a blank design of that size
 * in the editor. Card 0 is a custom size, for paid users.
 */
public class HomeFragment extends Fragment {
    public static final String TAG = "HomeFragment";
    /** The canvas size of each card by position, "width:height" in pixels; card 0 is the custom size. */
    public static String[] ratioSizes = {"0:0", "1080:1080", "1080:720", "720:1080", "1080:810", "810:1080", "1280:720", "1000:800", "800:1000"};
    /** The custom size of card 0, set by applyRatio. */
    public static String customWidth;
    public static String customHeight;

    /** Whether the user has bought premium (kept live by ValueAcceptor). */
    public boolean hasAccess = ToastUtils.isProUser();
    /**
     * Made in onStart and disposed in onStop, so premium events arrive only while the fragment is
     * started.
     */
    public Disposable disposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root is the RecyclerView itself, so the cast view and the returned view are
        // the same object.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.logo_fragment_home, container, false);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(new RecyclerView.Adapter<ItemHolder>() {
            @Override
            public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ItemHolder(HomeFragment.this, LayoutUtils.inflate(parent, R.layout.logo_item_size_card, parent, false));
            }

            @Override
            public void onBindViewHolder(ItemHolder holder, int position) {
                // Card 0 shows the localized custom-size label. The others show the size with the
                // colon spelled out, so "1080:720" becomes "1080 x 720".
                holder.name.setText(position == 0 ? getString(R.string.custom_size) : ratioSizes[position].replace(":", " x "));
                // The size string travels with the position, so card 0 passes its placeholder
                // "0:0".
                holder.itemView.setOnClickListener(new LogoCardClickListener(holder, position, ratioSizes[position]));
            }

            @Override
            public int getItemCount() {
                // One card per entry, so adding a size to ratioSizes adds a card.
                return ratioSizes.length;
            }
        });
        return recyclerView;
    }

    @Override
    public void onStart() {
        super.onStart();
        disposable = ToastUtils.getEvents().subscribe(new ValueAcceptor(this));
    }

    @Override
    public void onStop() {
        super.onStop();
        disposable.dispose();
    }

    /**
     * Carries the fragment along with the label view, for listeners that only receive the holder.
     */
    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final HomeFragment fragment;
        public final TextView name;

        public ItemHolder(HomeFragment fragment, View view) {
            super(view);
            this.fragment = fragment;
            this.name = view.findViewById(R.id.tvSizeName);
        }
    }

    /**
     * These wrappers let listeners that only have the fragment reach its activity, its strings and
     * startActivity.
     */
    public Activity getHostActivity() {
        return getActivity();
    }

    public String getStringRes(int resId) {
        return getString(resId);
    }

    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    /** Card 0: asks for the width and height, keeps them in customWidth/customHeight and opens the editor. */
    public void applyRatio(String ratio) {
        EditText width = new EditText(getActivity());
        width.setHint(R.string.size_width);
        // TYPE_CLASS_NUMBER gives a digits-only keyboard, so the fields hold unsigned whole
        // numbers, though either may still be empty.
        width.setInputType(InputType.TYPE_CLASS_NUMBER);
        EditText height = new EditText(getActivity());
        height.setHint(R.string.size_height);
        height.setInputType(InputType.TYPE_CLASS_NUMBER);
        LinearLayout fields = new LinearLayout(getActivity());
        fields.setOrientation(LinearLayout.VERTICAL);
        fields.addView(width);
        fields.addView(height);
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.custom_size)
                .setView(fields)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // With either field empty, OK just closes the dialog; the editor does not open
                    // and the stored custom size stays as it was.
                    if (width.getText().length() == 0 || height.getText().length() == 0) {
                        return;
                    }
                    customWidth = width.getText().toString();
                    customHeight = height.getText().toString();
                    // For example, 600 and 400 give "600:400", the same "w:h" form the fixed cards
                    // use.
                    String size = customWidth + ":" + customHeight;
                    Intent intent = new Intent(getActivity(), Logo_PosterMAKERActivity.class);
                    intent.putExtra("ratio", size);
                    intent.putExtra("loadUserFrame", true);
                    // The size string is also appended to the profile extra, and the hex and pos
                    // extras are fixed for the custom card.
                    intent.putExtra("profile", "https://media.example/sizebg/" + size);
                    intent.putExtra("hex", "");
                    intent.putExtra("pos", "0");
                    launchActivity(intent);
                })
                .setNegativeButton(R.string.cancel, new CancelClickListener())
                .show();
    }

    public void showPermissionSettings() {
        GalleryFragment.openSettingsDialog(getActivity());
    }
}
