/*
 * The directory is fixed at construction and exposed as a final field, so every instance for the
 * same app points at the same folder.
 */
package app.data;

import android.content.Context;

import java.io.File;

/**
 * The folder where downloaded template files are cached: the app's cache directory, created if it
 * is missing. Needs an attached context.
 */
public class FileCache {
    public final File cacheDir;

    public FileCache(Context context) {
        cacheDir = context.getCacheDir();
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }
}
