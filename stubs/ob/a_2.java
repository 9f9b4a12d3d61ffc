// Stand-in for the Kongzue TabBar library (com.kongzue.tabbar.interfaces.OnTabChangeListener), under its obfuscated name.
package ob;

import android.view.View;

/** Told when the user taps a tab of a TabBarView. */
public interface a_2 {
    void onTabChanged(View v, int index);
}
