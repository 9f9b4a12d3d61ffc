/*
 * execute runs download on a shared thread pool and posts the outcome back through a main-looper
 * Handler, so listeners can touch views. download fetches into name.part and renames it to the
 * target only after a 2xx response has been copied to the end. Any exception deletes the partial
 * file. Different requests download in parallel.
 */
package app.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads one URL into dir/name on a worker thread (through a temporary file, so a failed
 * download leaves no partial file) and reports to the listener on the main thread.
 */
public class FileDownloader {
    /**
     * Shared by all instances; a cached pool creates threads as needed and reuses idle ones, so
     * concurrent downloads are not queued.
     */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    public final DownloadRequest request;

    public FileDownloader(DownloadRequest request) {
        this.request = request;
    }

    public void execute(final DownloadListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        // ok is computed on the worker thread and captured by the posted lambda, so the listener
        // always runs on the main thread.
        EXECUTOR.execute(() -> {
            boolean ok = download();
            main.post(() -> {
                if (ok) {
                    listener.onDownloadComplete();
                } else {
                    listener.onError();
                }
            });
        });
    }

    public boolean download() {
        File dir = new File(request.dir);
        File target = new File(dir, request.name);
        File temp = new File(dir, request.name + ".part");
        HttpURLConnection connection = null;
        try {
            // The result is ignored: an existing folder returns false, and a folder that can't be
            // made shows up as a failure when the temp file is opened.
            dir.mkdirs();
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            // 15 s to connect and 30 s between reads; a timeout throws, which the catch below
            // counts as a failure.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // Integer division keeps only the status class, e.g. 204 gives 2 and passes, while 404
            // gives 4 and fails before any temp file exists.
            if (connection.getResponseCode() / 100 != 2) {
                return false;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                // Copies in 8 KB chunks, writing only the n bytes each read returned.
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            // The finished file appears under its final name in one step, and a false return from
            // the rename counts as failure.
            return temp.renameTo(target);
        } catch (Exception e) {
            e.printStackTrace();
            // Removes the partial .part file; the target name was never written.
            temp.delete();
            return false;
        } finally {
            if (connection != null) {
                // Runs on every path, including the early return for a non-2xx status.
                connection.disconnect();
            }
        }
    }

    /** What to fetch (url) and where to put it (dir/name). */
    public static class DownloadRequest {
        public final String url;
        public final String dir;
        public final String name;

        public DownloadRequest(String url, String dir, String name) {
            this.url = url;
            this.dir = dir;
            this.name = name;
        }
    }
}
