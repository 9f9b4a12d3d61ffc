// Stand-in for the Kongzue TabBar library (the tab click listener inside com.kongzue.tabbar.TabBarView), under its obfuscated name.
package nb;

import android.view.View;

import com.kongzue.tabbar.TabBarView;

/** A tap on the tab at index: tells the bar's listener, then marks that tab as the current one. */
public class b_2 implements View.OnClickListener {
    private final TabBarView bar;
    private final int index;

    public b_2(TabBarView bar, int index) {
        this.bar = bar;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (bar.c != null) {
            bar.c.onTabChanged(v, index);
        }
        bar.focusIndex = index;
        bar.c();
    }
}
