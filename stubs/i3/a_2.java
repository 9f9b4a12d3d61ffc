// Stand-in for Fast Android Networking's image loader cache (com.androidnetworking.cache.LruBitmapCache behind
// ANImageLoader), under the obfuscated names the editor's onCreate uses: the cache size `a` and the one instance `b`.
// A memory cache of decoded bitmaps (Android's LruCache), an eighth of the heap by default.
package i3;

import android.graphics.Bitmap;
import android.util.LruCache;

public class a_2 extends LruCache<String, Bitmap> {
    /** Cache size in kilobytes; must be greater than 0. */
    public static int a = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
    /** The one cache, made on first use. */
    public static a_2 b;

    public a_2() {
        super(a);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount() / 1024;
    }
}
