// Stand-in for the Kongzue TabBar library (com.kongzue.tabbar.TabBarView), with the obfuscated member names the main screen uses.
package com.kongzue.tabbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import com.jalnotia.logomaker.app.R;

import java.util.List;

/**
 * A row of tabs (layout item_tab: icon, name, unread badge). The host fills the tab views in; the current
 * tab is drawn in the focus colour, the others in the normal colour.
 */
public class TabBarView extends LinearLayout {

    /** How a tab shows a tap. */
    public enum a_2 {
        NONE, RIPPLE
    }

    /** Told when a tab is tapped. */
    public ob.a_2 c;
    /** Vertical padding of a tab, px. */
    public int f;
    /** Padding around a tab's icon, px. */
    public int g;
    /** Text size of a tab's name, px. */
    public float h;
    /** Separator between tabs (a drawable or colour resource), 0 for none. */
    public int o;
    /** Background of the unread badge, 0 for the layout's own. */
    public int p;
    public Context q;
    /** The tab views. */
    public List<View> r;
    /** The tabs. */
    public List<nb.a_2> s;

    public int focusIndex;
    public int normalColor = 0xFF8A8A8A;
    public int focusColor = 0xFFE91E63;
    private a_2 clickBackground = a_2.NONE;

    public TabBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        q = context;
        setOrientation(HORIZONTAL);
        float density = context.getResources().getDisplayMetrics().density;
        f = (int) (5 * density);
        g = (int) (2 * density);
        h = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics());
    }

    public TabBarView setTabClickBackground(a_2 value) {
        clickBackground = value;
        return this;
    }

    /** Gives a tab view the tap feedback chosen with setTabClickBackground. */
    public void b(View tabView) {
        if (clickBackground == a_2.RIPPLE) {
            TypedValue value = new TypedValue();
            q.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
            tabView.setBackgroundResource(value.resourceId);
        }
    }

    /** Draws the current tab in the focus colour and the others in the normal colour. */
    public void c() {
        for (int i = 0; i < r.size(); i++) {
            int color = i == focusIndex ? focusColor : normalColor;
            View tabView = r.get(i);
            ImageViewCompat.setImageTintList(tabView.findViewById(R.id.img_icon), ColorStateList.valueOf(color));
            ((TextView) tabView.findViewById(R.id.txt_name)).setTextColor(color);
        }
    }
}
