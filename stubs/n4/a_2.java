// Stand-in for the AhoyOnboarder library (com.codemybrainsout.onboarder.AhoyOnboarderActivity), with the obfuscated
// member names the intro uses. The screen is built in code: the pager of cards over a background, and at the bottom
// the page dots, the previous and next arrows and the finish button (shown on the last page).
package n4;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public abstract class a_2 extends AppCompatActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /** The page dots. */
    public PageIndicator c;
    /** The pager of cards. */
    public ViewPager d;
    /** The pager's adapter. */
    public b_2 e;
    /** The finish button. */
    public TextView f;
    /** The next and previous arrows. */
    public ImageView g;
    public ImageView h;
    /** The bottom bar with the arrows and the dots. */
    public FrameLayout i;
    /** The screen's root. */
    public RelativeLayout k;
    public o4.a_2 m;
    public Typeface n;
    /** The cards. */
    public List<c_2> o;

    /** The finish button was tapped. */
    public abstract void q();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        k = new RelativeLayout(this);
        d = new ViewPager(this);
        d.setId(View.generateViewId());
        i = new FrameLayout(this);
        i.setId(View.generateViewId());
        i.setPadding(pad, pad, pad, pad);
        i.setVisibility(View.GONE);

        RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        k.addView(i, barParams);
        RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pagerParams.addRule(RelativeLayout.ABOVE, i.getId());
        k.addView(d, pagerParams);

        h = new ImageView(this);
        h.setImageResource(android.R.drawable.ic_media_previous);
        h.setVisibility(View.INVISIBLE);
        i.addView(h, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        c = new PageIndicator(this);
        i.addView(c, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        g = new ImageView(this);
        g.setImageResource(android.R.drawable.ic_media_next);
        i.addView(g, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        f = new TextView(this);
        f.setTextColor(Color.WHITE);
        f.setGravity(Gravity.CENTER);
        f.setPadding(pad, pad / 2, pad, pad / 2);
        f.setVisibility(View.GONE);
        i.addView(f, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));

        setContentView(k);
        d.addOnPageChangeListener(this);
        f.setOnClickListener(this);
        g.setOnClickListener(this);
        h.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == f) {
            q();
        } else if (v == g) {
            d.setCurrentItem(d.getCurrentItem() + 1, true);
        } else if (v == h) {
            d.setCurrentItem(d.getCurrentItem() - 1, true);
        }
    }

    @Override
    public void onPageSelected(int position) {
        boolean last = e != null && position == e.getCount() - 1;
        c.setCurrentPage(position);
        f.setVisibility(last ? View.VISIBLE : View.GONE);
        g.setVisibility(last ? View.GONE : View.VISIBLE);
        h.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /** A row of dots, one per page; the current page's dot is opaque. */
    public static class PageIndicator extends LinearLayout {
        public PageIndicator(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
        }

        public void setPageIndicators(int count) {
            removeAllViews();
            int size = (int) (8 * getResources().getDisplayMetrics().density);
            for (int index = 0; index < count; index++) {
                View dot = new View(getContext());
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(Color.WHITE);
                dot.setBackground(circle);
                LayoutParams params = new LayoutParams(size, size);
                params.setMargins(size / 2, 0, size / 2, 0);
                addView(dot, params);
            }
            setCurrentPage(0);
        }

        public void setCurrentPage(int position) {
            for (int index = 0; index < getChildCount(); index++) {
                getChildAt(index).setAlpha(index == position ? 1f : 0.4f);
            }
        }
    }
}
