/*
 * For each execute, exactly one of the two methods is called.
 */
package app.download;

/** Result of a FileDownloader run, delivered on the main thread. */
public interface DownloadListener {
    void onDownloadComplete();

    void onError();
}
