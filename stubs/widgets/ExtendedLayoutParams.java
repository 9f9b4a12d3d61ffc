// Stand-in for the Yandex DivKit SDK (R8 names); plain stand-in.
package widgets;

import android.view.ViewGroup;

/** Layout params with weights. */
public class ExtendedLayoutParams extends ViewGroup.MarginLayoutParams {
    public float horizontalWeight;
    public float verticalWeight;

    public ExtendedLayoutParams(int width, int height) {
        super(width, height);
    }
}
