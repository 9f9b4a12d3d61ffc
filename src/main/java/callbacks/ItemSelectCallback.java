/*
 * Declares one generic callback that takes four values, with each type fixed by the implementer.
 */
package callbacks;

/** A four-argument item callback; the font grid calls it with (list, position, font asset path, activity). */
public interface ItemSelectCallback<A, B, C, D> {
    void onItemSelected(A a, B b, C c, D d);
}
