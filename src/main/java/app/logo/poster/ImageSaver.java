package app.logo.poster;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads a list of URLs, one after the other, into a folder and reports the local paths in the
 * same order (on the main thread).
 */
public final class ImageSaver {
    public enum SaveMode { DOWNLOAD }

    public interface SaveListener {
        void onSaveSuccess(ArrayList<String> localPaths);

        void onSaveFailed(SaveError saveError);
    }

    public static final class SaveError {
        public final String url;
        public final Exception cause;

        SaveError(String url, Exception cause) {
            this.url = url;
            this.cause = cause;
        }

        @Override
        public String toString() {
            return url + ": " + cause;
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

    private static ImageSaver instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ImageSaver() {
    }

    public static synchronized ImageSaver getInstance(Context context) {
        if (instance == null) {
            instance = new ImageSaver();
        }
        return instance;
    }

    public void execute(SaveRequest request) {
        executor.execute(() -> {
            ArrayList<String> paths = new ArrayList<>();
            new File(request.folder).mkdirs();
            for (int i = 0; i < request.urls.size(); i++) {
                String url = request.urls.get(i);
                File out = new File(request.folder, i + "_" + new File(String.valueOf(url)).getName());
                try (InputStream in = new URL(url).openStream(); OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        os.write(buffer, 0, n);
                    }
                    paths.add(out.getAbsolutePath());
                } catch (Exception e) {
                    SaveError error = new SaveError(url, e);
                    mainHandler.post(() -> request.listener.onSaveFailed(error));
                    return;
                }
            }
            mainHandler.post(() -> request.listener.onSaveSuccess(paths));
        });
    }
}
