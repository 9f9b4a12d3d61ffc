// Stand-in for Google Play services Tasks (OnSuccessListener, R8 name); plain stand-in.
package tasks;

/** OnSuccessListener. */
public interface SuccessListener<T> {
    void onSuccess(T result);
}
