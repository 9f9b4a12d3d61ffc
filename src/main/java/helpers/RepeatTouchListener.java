/*
 * Drives press-and-hold buttons. ACTION_DOWN fires the action at once and starts a chain on the
 * main-thread handler that reschedules itself every REPEAT_MS. The chain runs until ACTION_UP or
 * ACTION_CANCEL clears pressed and removes it. Holding for 250 ms gives calls at 0, 100 and 200
 * ms.
 */
package helpers;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/**
 * Runs a click action when an arrow button is pressed and again every 100 ms while it is held;
 * on release the guide view (the editor's centre lines) is hidden again.
 */
public final class RepeatTouchListener implements View.OnTouchListener {
    private static final long REPEAT_MS = 100;
    private final View guideView;
    private final View.OnClickListener action;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View pressed;
    /**
     * Checks pressed before each run, so a run already queued when the finger lifts does nothing
     * and ends the chain.
     */
    private final Runnable repeat = new Runnable() {
        @Override
        public void run() {
            if (pressed != null) {
                action.onClick(pressed);
                handler.postDelayed(this, REPEAT_MS);
            }
        }
    };

    public RepeatTouchListener(View guideView, View.OnClickListener action) {
        this.guideView = guideView;
        this.action = action;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressed = view;
                // Dropping any pending run first keeps a second press from starting a parallel
                // chain.
                handler.removeCallbacks(repeat);
                action.onClick(view);
                handler.postDelayed(repeat, REPEAT_MS);
                view.setPressed(true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressed = null;
                handler.removeCallbacks(repeat);
                view.setPressed(false);
                if (guideView != null) {
                    guideView.setVisibility(View.GONE);
                }
                return true;
            // Every event is consumed, so the view's own click listener never sees the gesture.
            default:
                return true;
        }
    }
}
