// Stand-in for the AhoyOnboarder library (com.codemybrainsout.onboarder.utils.ShadowTransformer), under its obfuscated name.
package o4;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** While the pager scrolls, enlarges the card coming in and shrinks the one going out (when scaling is on). */
public class a_2 implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {
    public ViewPager b;
    /** The cards' adapter. */
    public n4.b_2 c;
    /** Whether the current card is drawn enlarged. */
    public boolean e;

    public a_2(ViewPager pager, n4.b_2 adapter) {
        this.b = pager;
        this.c = adapter;
        pager.addOnPageChangeListener(this);
    }

    @Override
    public void transformPage(View page, float position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (!e) {
            return;
        }
        // Only the scale changes here, whereas the library's ShadowTransformer also shifts the
        // cards' elevation as they scroll.
        scale(c.m(position), 1.1f - 0.1f * positionOffset);
        if (position + 1 < c.getCount()) {
            scale(c.m(position + 1), 1f + 0.1f * positionOffset);
        }
    }

    private static void scale(View card, float factor) {
        if (card != null) {
            card.setScaleX(factor);
            card.setScaleY(factor);
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
