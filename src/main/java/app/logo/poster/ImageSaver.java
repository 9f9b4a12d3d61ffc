/*
 * Queues download jobs on one background thread and reports each job's result through its listener
 * on the main thread. Each URL is saved under an index-prefixed name in the request's folder, and
 * the local paths are collected in URL order. The instance is a lazily created singleton, so all
 * callers share the same worker thread and their jobs run one after another.
 */
package app.logo.poster;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.download.FileDownloader;

/**
 * Downloads a list of URLs, one after the other (FileDownloader), into a folder and reports the
 * local paths in the same order (on the main thread); the first failure ends the list.
 */
public final class ImageSaver {
    public enum SaveMode { DOWNLOAD }

    public interface SaveListener {
        void onSaveSuccess(ArrayList<String> localPaths);

        void onSaveFailed(SaveError saveError);
    }

    /** The URL that could not be downloaded (FileDownloader logs why). */
    public static final class SaveError {
        public final String url;

        SaveError(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return url;
        }
    }

    public static final class SaveRequest {
        public final Object owner;
        public final SaveMode mode;
        public final ArrayList<String> urls;
        public final String folder;
        public final SaveListener listener;

        public SaveRequest(Object owner, SaveMode mode, ArrayList<String> urls, String folder, SaveListener listener) {
            this.owner = owner;
            this.mode = mode;
            this.urls = urls;
            this.folder = folder;
            this.listener = listener;
        }
    }

    /**
     * Shared by all callers; created on the first getInstance call.
     */
    private static ImageSaver instance;
    /**
     * A single thread means two jobs never download at once; a later job starts only when the
     * earlier one has ended.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ImageSaver() {
    }

    /**
     * The context argument is not used; synchronized keeps two threads from each creating an
     * instance.
     */
    public static synchronized ImageSaver getInstance(Context context) {
        if (instance == null) {
            instance = new ImageSaver();
        }
        return instance;
    }

    public void execute(SaveRequest request) {
        executor.execute(() -> {
            ArrayList<String> paths = new ArrayList<>();
            for (int i = 0; i < request.urls.size(); i++) {
                String url = request.urls.get(i);
                // The index prefix keeps two URLs with the same file name apart: a URL ending in
                // /a.png at index 2 is saved as 2_a.png.
                String name = i + "_" + new File(String.valueOf(url)).getName();
                if (!new FileDownloader(new FileDownloader.DownloadRequest(url, request.folder, name)).download()) {
                    SaveError error = new SaveError(url);
                    // The failure is posted to the main thread and the job ends here, so later
                    // URLs are not downloaded and onSaveSuccess is not called.
                    mainHandler.post(() -> request.listener.onSaveFailed(error));
                    return;
                }
                // The path is added only after a successful download, so its position matches the
                // URL's position in the request.
                paths.add(new File(request.folder, name).getAbsolutePath());
            }
            // Success is posted once, after every URL in the list has downloaded; an empty URL
            // list reports an empty path list.
            mainHandler.post(() -> request.listener.onSaveSuccess(paths));
        });
    }
}
