// Stand-in for the Kongzue TabBar library (com.kongzue.tabbar.Tab), under its obfuscated name.
package nb;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** One tab: a name and an icon. */
public class a_2 {
    /** The tab's name. */
    public String a;
    /** The tab's icon. */
    public Bitmap b;

    public a_2(Context context, String name, int iconRes) {
        this.a = name;
        Drawable icon = ContextCompat.getDrawable(context, iconRes);
        int w = Math.max(1, icon.getIntrinsicWidth());
        int h = Math.max(1, icon.getIntrinsicHeight());
        this.b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(this.b);
        icon.setBounds(0, 0, w, h);
        icon.draw(canvas);
    }
}
