/*
 * Single callback through which a scrolling list asks for the next page of data.
 */
package app.loading;

/** Called by EndlessScrollListener when the list nears its end and the next page should load. */
public interface LoadCompleteCallback {
    void onLoadMore();
}
