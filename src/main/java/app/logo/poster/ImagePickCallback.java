/*
 * Callback for picking an item from a list of images; the type parameters are not used by its one
 * method.
 */
package app.logo.poster;

import java.util.ArrayList;

/**
 * A pick in a list of images: the list, the picked item's path or URL, and a third string (a
 * category, colour type or label). The five type parameters are those the callers declare.
 */
public interface ImagePickCallback<A, B, C, D, E> {
    void onItemSelected(ArrayList list, String path, String extra);
}
