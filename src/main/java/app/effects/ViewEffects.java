/*
 * The listener returns false, so the touch still reaches the view's own handling and clicks fire
 * as before, with only the scale animation added. Calling apply replaces any touch listener
 * already on the view.
 */
package app.effects;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/** Press effect on a clickable view: it shrinks a little while pressed. */
public final class ViewEffects {
    private ViewEffects() {
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void apply(View view) {
        view.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            // Every action other than DOWN maps to full size, but only UP and CANCEL animate and
            // moves are ignored: a press shrinks to 95%, and a release restores 100% over 100 ms.
            float scale = action == MotionEvent.ACTION_DOWN ? 0.95f : 1.0f;
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                v.animate().scaleX(scale).scaleY(scale).setDuration(100).start();
            }
            return false;
        });
    }
}
