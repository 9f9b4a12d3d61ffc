/*
 * State holder for a two-pointer gesture: it records which pointer ids form the pair, the vector
 * between them and a summed pressure value for the current and previous event. updateSpan reads
 * these from each event, pausing tracking when either pointer is missing; reset clears it all and
 * recycles the stored event. findReplacementPointer picks another pointer when one of the pair
 * lifts.
 */
package app.sticker;

import android.view.MotionEvent;

import com.jalnotia.logomaker.app.listener.Logo_Vector_2D;

/**
 * Tracks a pair of pointers for two-finger gestures (StickerTouchListener drives it): which two
 * pointers form the pair, the vector between them (pivotVector, in the view's coordinates) and
 * the pressure of the pair now (currentSpan) and at the last accepted event (startSpan).
 */
public final class MultiTouchTracker {
    public final Listener listener;
    public final Logo_Vector_2D pivotVector = new Logo_Vector_2D();
    /** Set when a gesture cannot be followed; nothing is tracked until the next down. */
    public boolean paused;
    /** True while two pointers are down and tracked. */
    public boolean pivoting;
    /**
     * -1 means no pointer is assigned to this slot.
     */
    public int primaryPointerId = -1;
    public int secondaryPointerId = -1;
    public boolean primaryActive;
    /**
     * A stored event owned by the tracker; reset recycles it, so it must not be used after that.
     */
    public MotionEvent lastEvent;
    public float currentSpan;
    public float startSpan;

    public MultiTouchTracker(Listener listener) {
        this.listener = listener;
    }

    public void reset() {
        if (lastEvent != null) {
            lastEvent.recycle();
            lastEvent = null;
        }
        pivoting = false;
        paused = false;
        primaryPointerId = -1;
        secondaryPointerId = -1;
        primaryActive = false;
    }

    /** Reads the pair's vector and pressure from event, and the earlier pressure from lastEvent. */
    public void updateSpan(MotionEvent event) {
        int first = event.findPointerIndex(primaryPointerId);
        int second = event.findPointerIndex(secondaryPointerId);
        // If either pointer is no longer in the event, tracking pauses and the pair stops
        // pivoting.
        if (first < 0 || second < 0) {
            paused = true;
            pivoting = false;
            return;
        }
        // The vector runs from the primary to the secondary pointer; with the primary at (10,10)
        // and the secondary at (40,50) it is (30,40).
        pivotVector.set(event.getX(second) - event.getX(first), event.getY(second) - event.getY(first));
        currentSpan = event.getPressure(first) + event.getPressure(second);
        // startSpan starts equal to currentSpan, so when there is no earlier event, or it lacks
        // either pointer, the two are the same and the change is zero.
        startSpan = currentSpan;
        if (lastEvent != null) {
            int lastFirst = lastEvent.findPointerIndex(primaryPointerId);
            int lastSecond = lastEvent.findPointerIndex(secondaryPointerId);
            if (lastFirst >= 0 && lastSecond >= 0) {
                startSpan = lastEvent.getPressure(lastFirst) + lastEvent.getPressure(lastSecond);
            }
        }
    }

    /**
     * Index of a pointer of event other than the one with id otherId and the one at excludedIndex,
     * or -1 when there is none.
     */
    public static int findReplacementPointer(int otherId, int excludedIndex, MotionEvent event) {
        int count = event.getPointerCount();
        int otherIndex = event.findPointerIndex(otherId);
        // Returns the lowest index that is neither excluded nor the other pointer; with three
        // pointers, excludedIndex 0 and the other at index 1, it returns 2.
        for (int i = 0; i < count; i++) {
            if (i != excludedIndex && i != otherIndex) {
                return i;
            }
        }
        return -1;
    }

    /** Receives the tracker's state; StickerTouchListener.PivotState is the one used. */
    public interface Listener {
    }

    public static class TouchState implements Listener {
    }
}
