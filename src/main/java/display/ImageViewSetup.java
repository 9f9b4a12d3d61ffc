/*
 * Static helper with no instances. adjustViewBounds lets the view take the image's aspect ratio,
 * and FIT_CENTER keeps the whole image visible.
 */
package display;

import android.widget.ImageView;

/** Sets up the preview's image view: the whole image, fitted and centred. */
public final class ImageViewSetup {
    private ImageViewSetup() {
    }

    public static void apply(ImageView imageView) {
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
}
