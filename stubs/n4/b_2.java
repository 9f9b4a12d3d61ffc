// Stand-in for the AhoyOnboarder library (com.codemybrainsout.onboarder.AhoyOnboarderAdapter and its card fragment), under its obfuscated name.
package n4;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** The pages of the onboarding pager, one card fragment per card. */
public class b_2 extends FragmentStatePagerAdapter {
    private final List<CardFragment> fragments = new ArrayList<>();

    public b_2(List<c_2> cards, FragmentManager fm, float baseElevation, Typeface typeface) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        for (c_2 card : cards) {
            Bundle args = new Bundle();
            args.putString("title", card.a);
            args.putString("description", card.b);
            args.putInt("image", card.c);
            args.putInt("titleColor", card.d);
            args.putInt("descriptionColor", card.e);
            args.putInt("backgroundColor", card.f);
            args.putFloat("elevation", baseElevation);
            CardFragment fragment = new CardFragment();
            fragment.setArguments(args);
            fragment.typeface = typeface;
            fragments.add(fragment);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /** The card view of the page at position, or null while that page has no view. */
    public View m(int position) {
        return fragments.get(position).cardView;
    }

    /** One card: image, title and description. */
    public static class CardFragment extends Fragment {
        Typeface typeface;
        CardView cardView;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Bundle args = requireArguments();
            cardView = new CardView(requireContext());
            cardView.setCardElevation(args.getFloat("elevation"));
            if (args.getInt("backgroundColor") != 0) {
                cardView.setCardBackgroundColor(ContextCompat.getColor(requireContext(), args.getInt("backgroundColor")));
            }
            LinearLayout column = new LinearLayout(requireContext());
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER);
            ImageView image = new ImageView(requireContext());
            image.setImageResource(args.getInt("image"));
            column.addView(image);
            column.addView(text(args.getString("title"), args.getInt("titleColor"), 20));
            column.addView(text(args.getString("description"), args.getInt("descriptionColor"), 14));
            cardView.addView(column);
            // Room around the card, so that it can be drawn enlarged.
            FrameLayout page = new FrameLayout(requireContext());
            int margin = (int) (24 * getResources().getDisplayMetrics().density);
            page.setPadding(margin, margin, margin, margin);
            page.addView(cardView);
            return page;
        }

        private TextView text(String value, int colorRes, int sizeSp) {
            TextView view = new TextView(requireContext());
            view.setText(value);
            view.setTextSize(sizeSp);
            view.setGravity(Gravity.CENTER);
            if (colorRes != 0) {
                view.setTextColor(ContextCompat.getColor(requireContext(), colorRes));
            }
            if (typeface != null) {
                view.setTypeface(typeface);
            }
            return view;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            cardView = null;
        }
    }
}
