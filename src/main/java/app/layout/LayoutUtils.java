/*
 * Static helper that inflates a layout resource using the Context of the ViewGroup passed first,
 * with the usual root and attach options.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflates a layout with the context of the given view. */
public final class LayoutUtils {
    private LayoutUtils() {
    }

    public static View inflate(ViewGroup context, int layoutId, ViewGroup root, boolean attachToRoot) {
        // The first ViewGroup supplies only the Context; root and attachToRoot work as in
        // LayoutInflater.inflate.
        return LayoutInflater.from(context.getContext()).inflate(layoutId, root, attachToRoot);
    }
}
