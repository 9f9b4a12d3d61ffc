/*
 * Shared-preferences access that also creates its preference store on demand. Constructing a
 * PreferenceHelper assigns the one static store; the static methods create it from the application
 * instance if nobody has yet.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.jalnotia.logomaker.app.Logo_Application;

/**
 * The app's preferences helper: one-time flags and stored strings in the "mysession" preferences,
 * and the base folder of downloaded stickers and backgrounds.
 */
public class PreferenceHelper {
    /**
     * Static, so every instance and every static method share one store; each constructor call
     * replaces it.
     */
    public static SharedPreferences sharedPreferences;

    public PreferenceHelper(Context context) {
        sharedPreferences = context.getSharedPreferences("mysession", Context.MODE_PRIVATE);
    }

    /**
     * Calling the constructor here assigns the static field as a side effect, which is why its
     * result is not kept.
     */
    private static SharedPreferences preferences() {
        if (sharedPreferences == null) {
            new PreferenceHelper(Logo_Application.getInstance());
        }
        return sharedPreferences;
    }

    /**
     * Marks the key as done (int 1), e.g. a hint or intro that was shown once.
     */
    public static void setFlag(String key) {
        // apply writes the change to disk in the background, while later reads in this process
        // already see the value 1.
        preferences().edit().putInt(key, 1).apply();
    }

    /**
     * With a null key, the base storage folder; otherwise the string stored under the key, or null.
     */
    public static String getStorageDir(String key) {
        if (key == null) {
            // The DCIM public directory is joined with a fixed sub-path; nothing here creates that
            // folder.
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/.Poster Design Stickers/sticker";
        }
        return preferences().getString(key, null);
    }
}
