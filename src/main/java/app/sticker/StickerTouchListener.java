/*
 * Turns raw touch events on a sticker view into dragging, two-finger rotation and editor
 * notifications, in two passes over each event. First a MultiTouchTracker follows up to two
 * pointers; while two are down it rotates the view by the angle between the pivot vector saved
 * when the pair formed and the tracker's current pivotVector. Then a second switch on the same
 * event drags the view with the active pointer, snaps it, and reports each state to the editor
 * activity. The tracker's pivoting flag links the passes, because move events skip dragging while
 * it is set. A down event must come first, since it sets downX, downY and activePointerId.
 */
package app.sticker;

import android.content.res.Resources;
import android.graphics.Matrix;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.listeners.ActivityPostRunnable;
import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;
import com.jalnotia.logomaker.app.listener.Logo_Vector_2D;
import sticker.StickerView;

/**
 * Moves a sticker with one finger and rotates it with two. While dragging, it snaps the sticker's
 * centre to the canvas centre and its rotation to the nearest right angle within 5 degrees. The
 * view must be a TextStickerView and its parent a RelativeLayout.
 * An image sticker (sticker.StickerView) is handled the same way.
 */
public final class StickerTouchListener implements View.OnTouchListener {
  /**
   * Touch point of the active pointer in the view's own coordinates. Event coordinates are local
   * to the view, so once the view moves under the finger the point stays near downX/downY. That is
   * why moves never update it; only down and a lifted active pointer do.
   */
  public float downX;

  public float downY;

  /**
   * Optional; when non-null it is fed every event before the drag pass, and it is null after
   * construction.
   */
  public GestureDetector gestureDetector;

  /**
   * False after construction, so two-finger angles are computed but not applied until this is set.
   */
  public boolean rotationEnabled;

  /**
   * Its runtime type must be StickerView or TextStickerView, because touchCallback() casts it to
   * one of them.
   */
  public StickerTouchListener.Callback listener;

  /**
   * -1 means no pointer is dragging; findPointerIndex then returns -1 and moves are ignored.
   */
  public int activePointerId;

  /**
   * Built with a PivotState as its listener; onTouch casts tracker.listener back to PivotState, so
   * that pairing must stay.
   */
  public final MultiTouchTracker multiTouchTracker;

  public StickerTouchListener() {
    this.gestureDetector = null;
    this.rotationEnabled = false;
    this.listener = null;
    this.activePointerId = -1;
    this.multiTouchTracker = new MultiTouchTracker(new StickerTouchListener.PivotState());
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    MultiTouchTracker tracker = this.multiTouchTracker;
    // Masked actions used below: 0 down, 1 up, 2 move, 3 cancel, 5 pointer down, 6 pointer up.
    int actionMasked = event.getActionMasked();
    if (actionMasked == 0)
      tracker.reset();
    // A paused tracker skips pivot handling entirely, but the drag pass below still runs.
    if (!tracker.paused) {
      Logo_Vector_2D pivotVector = tracker.pivotVector;
      MultiTouchTracker.Listener trackerListener = tracker.listener;
      if (tracker.pivoting) {
        switch (actionMasked) {
          case 1:
            tracker.reset();
            break;
          case 2: {
            // Example: a start span of 300 with a current span of 180 gives 0.6, at or under 0.67,
            // so that move leaves the rotation alone.
            tracker.updateSpan(event);
            // ignore rotation while the two fingers are pinched together
            // (in fact 0.67 is the pressure-ratio threshold of the ScaleGestureDetector this tracker copies)
            if (!(tracker.currentSpan / tracker.startSpan <= 0.67F)) {
              PivotState pivotState = (PivotState) trackerListener;
              float angle = Logo_Vector_2D.angleBetween(pivotState.startVector, pivotVector);
              if (this.rotationEnabled) {
                float rotation = view.getRotation() + angle;
                // Keeps the angle within -180..180; for example, 170 plus 20 gives 190, which
                // becomes -170.
                if (rotation > 180.0F) {
                  rotation -= 360.0F;
                } else if (rotation < -180.0F) {
                  rotation += 360.0F;
                }
                view.setRotation(rotation);
              }
            }
            break;
          }
          case 3:
            tracker.reset();
            break;
          case 5: {
            // A further finger while pivoting restarts the pair: primaryActive picks which
            // previous pointer stays primary, and the new finger becomes secondary.
            int primaryId = tracker.primaryPointerId;
            int secondaryId = tracker.secondaryPointerId;
            tracker.reset();
            tracker.lastEvent = MotionEvent.obtain(event);
            tracker.primaryPointerId = tracker.primaryActive ? primaryId : secondaryId;
            tracker.secondaryPointerId = event.getPointerId(event.getActionIndex());
            tracker.primaryActive = false;
            // If the kept pointer is gone or equals the new one, another pointer that is not the
            // secondary is chosen.
            if (event.findPointerIndex(tracker.primaryPointerId) < 0 || tracker.primaryPointerId == tracker.secondaryPointerId) {
              int replacementIndex = MultiTouchTracker.findReplacementPointer(tracker.secondaryPointerId, -1, event);
              tracker.primaryPointerId = event.getPointerId(replacementIndex);
            }
            tracker.updateSpan(event);
            ((PivotState) trackerListener).startVector.set(pivotVector);
            tracker.pivoting = true;
            break;
          }
          case 6: {
            // With more than two fingers, a lifted primary or secondary is replaced by another
            // remaining pointer and the start vector is re-saved. With exactly two, or with no
            // replacement found, pivoting ends.
            int pointerCount = event.getPointerCount();
            int actionIndex = event.getActionIndex();
            int pointerId = event.getPointerId(actionIndex);
            boolean endPivot;
            if (pointerCount > 2) {
              endPivot = false;
              int primaryId = tracker.primaryPointerId;
              boolean pointerReplaced = false;
              if (pointerId == primaryId) {
                int replacementIndex = MultiTouchTracker.findReplacementPointer(tracker.secondaryPointerId, actionIndex, event);
                if (replacementIndex < 0) {
                  endPivot = true;
                } else {
                  tracker.primaryPointerId = event.getPointerId(replacementIndex);
                  tracker.primaryActive = true;
                  pointerReplaced = true;
                }
              } else if (pointerId == tracker.secondaryPointerId) {
                int replacementIndex = MultiTouchTracker.findReplacementPointer(primaryId, actionIndex, event);
                if (replacementIndex < 0) {
                  endPivot = true;
                } else {
                  tracker.secondaryPointerId = event.getPointerId(replacementIndex);
                  tracker.primaryActive = false;
                  pointerReplaced = true;
                }
              }
              if (pointerReplaced) {
                tracker.lastEvent.recycle();
                tracker.lastEvent = MotionEvent.obtain(event);
                tracker.updateSpan(event);
                ((PivotState) trackerListener).startVector.set(pivotVector);
                tracker.pivoting = true;
              }
              tracker.lastEvent.recycle();
              tracker.lastEvent = MotionEvent.obtain(event);
              tracker.updateSpan(event);
            } else {
              endPivot = true;
            }
            // Ending the pivot resets the tracker but keeps the remaining finger as a single
            // active primary pointer.
            if (endPivot) {
              tracker.updateSpan(event);
              // keep tracking the pointer that is still down
              int remainingId = tracker.primaryPointerId;
              if (pointerId == remainingId)
                remainingId = tracker.secondaryPointerId;
              int remainingIndex = event.findPointerIndex(remainingId);
              event.getX(remainingIndex);
              event.getY(remainingIndex);
              tracker.reset();
              tracker.primaryPointerId = remainingId;
              tracker.primaryActive = true;
            }
            break;
          }
          default:
            break;
        }
      } else {
        switch (actionMasked) {
          case 5: {
            if (tracker.lastEvent != null)
              tracker.lastEvent.recycle();
            tracker.lastEvent = MotionEvent.obtain(event);
            int actionIndex = event.getActionIndex();
            int primaryIndex = event.findPointerIndex(tracker.primaryPointerId);
            int secondaryId = tracker.secondaryPointerId = event.getPointerId(actionIndex);
            // If the primary pointer is missing from the event or is the finger just added, a
            // replacement other than the new secondary is chosen.
            if (primaryIndex < 0 || primaryIndex == actionIndex) {
              int replacementIndex = MultiTouchTracker.findReplacementPointer(secondaryId, -1, event);
              tracker.primaryPointerId = event.getPointerId(replacementIndex);
            }
            tracker.primaryActive = false;
            tracker.updateSpan(event);
            ((PivotState) trackerListener).startVector.set(pivotVector);
            tracker.pivoting = true;
            break;
          }
          case 0:
            tracker.primaryPointerId = event.getPointerId(0);
            tracker.primaryActive = true;
            break;
          case 1:
            tracker.reset();
            break;
          default:
            break;
        }
      }
    }
    // The cast throws if the parent is another layout type; a null parent passes, and later calls
    // check for it.
    RelativeLayout parent = (RelativeLayout) view.getParent();
    if (this.gestureDetector != null)
      this.gestureDetector.onTouchEvent(event);
    int action = event.getAction();
    // getActionMasked is action & 0xFF, so this AND yields the masked action.
    switch (action & event.getActionMasked()) {
      default:
        return true;
      case 6: {
        // Bits 8 to 15 hold the pointer index; for example, action 0x0106 is pointer up at index
        // 1.
        int pointerIndex = (0xFF00 & action) >> 8;
        if (event.getPointerId(pointerIndex) != this.activePointerId)
          return true;
        // continue dragging with the other pointer
        int newIndex = 0;
        // The replacement is whichever of indexes 0 and 1 was not lifted.
        if (pointerIndex == 0)
          newIndex = 1;
        this.downX = event.getX(newIndex);
        this.downY = event.getY(newIndex);
        this.activePointerId = event.getPointerId(newIndex);
        return true;
      }
      case 3:
        this.activePointerId = -1;
        return true;
      case 2: {
        // Stops the parent from taking over the gesture while the sticker is dragged.
        if (parent != null)
          parent.requestDisallowInterceptTouchEvent(true);
        if (this.listener != null) {
          TextStickerView.TouchCallback touchCallback = touchCallback();
          if (touchCallback != null)
            ((Logo_PosterMAKERActivity) touchCallback).updateToolVisibility(view);
        }
        int pointerIndex = event.findPointerIndex(this.activePointerId);
        if (pointerIndex != -1) {
          float x = event.getX(pointerIndex);
          float y = event.getY(pointerIndex);
          // During two-finger rotation the view is not translated or snapped.
          if (!this.multiTouchTracker.pivoting) {
            float[] delta = {x - this.downX, y - this.downY};
            Matrix matrix = view.getMatrix();
            // Converts the local finger movement into parent space, using rotation and scale but
            // not translation. With the view rotated 90 degrees, a move of (10, 0) becomes (0,
            // 10).
            matrix.mapVectors(delta);
            float translationY = view.getTranslationY() + delta[1];
            view.setTranslationX(view.getTranslationX() + delta[0]);
            view.setTranslationY(translationY);
            // An image sticker (StickerView) names the editor area's size parentWidth/parentHeight.
            float mainWidth = view instanceof StickerView ? ((StickerView) view).parentWidth : ((TextStickerView) view).getMainWidth();
            float mainHeight = view instanceof StickerView ? ((StickerView) view).parentHeight : ((TextStickerView) view).getMainHeight();
            // The division is done on ints; a width of 101 gives 50.
            float halfWidth = (view.getWidth() / 2);
            float halfHeight = (view.getHeight() / 2);
            int centerY = (int) (view.getY() + halfHeight);
            int centerX = (int) (view.getX() + halfWidth);
            float midX = mainWidth / 2.0F;
            // Five density-independent pixels; at density 3 that is 15 px.
            int snapDistance = (int) (Resources.getSystem().getDisplayMetrics().density * 5.0F);
            // snap the sticker to the horizontal and vertical centre of the canvas
            boolean snappedX = false;
            // Example: with midX 540 and snapDistance 15, a centre strictly between 525 and 555 is
            // moved so the view is centred at 540.
            if (!(centerX <= midX - snapDistance) && !(centerX >= midX + snapDistance)) {
              view.setX(midX - halfWidth);
              snappedX = true;
            }
            float midY = mainHeight / 2.0F;
            boolean snappedY = false;
            if (!(centerY <= midY - snapDistance) && !(centerY >= snapDistance + midY)) {
              view.setY(midY - halfHeight);
              snappedY = true;
            }
            // Exactly one of onMidXY, onMidX, onMidY or onXY is sent per drag move.
            if (snappedX && snappedY) {
              if (this.listener != null) {
                TextStickerView.TouchCallback touchCallback = touchCallback();
                if (touchCallback != null)
                  touchCallback.onMidXY(view);
              }
            } else if (snappedX) {
              if (this.listener != null) {
                TextStickerView.TouchCallback touchCallback = touchCallback();
                if (touchCallback != null)
                  touchCallback.onMidX(view);
              }
            } else if (snappedY) {
              if (this.listener != null) {
                TextStickerView.TouchCallback touchCallback = touchCallback();
                if (touchCallback != null)
                  touchCallback.onMidY(view);
              }
            } else if (this.listener != null) {
              TextStickerView.TouchCallback touchCallback = touchCallback();
              if (touchCallback != null)
                touchCallback.onXY(view);
            }
            // snap the rotation to the nearest right angle
            float rotation = view.getRotation();
            // Checks run in order: 87 becomes 90, -3 becomes -0.0, and 176 becomes 180. A value
            // already snapped to 90 fails the later checks, so it stays 90.
            if (Math.abs(90.0F - Math.abs(rotation)) <= 5.0F)
              rotation = (rotation > 0.0F) ? 90.0F : -90.0F;
            if (Math.abs(0.0F - Math.abs(rotation)) <= 5.0F)
              rotation = (rotation > 0.0F) ? 0.0F : -0.0F;
            if (Math.abs(180.0F - Math.abs(rotation)) <= 5.0F)
              rotation = (rotation > 0.0F) ? 180.0F : -180.0F;
            view.setRotation(rotation);
          }
        }
        return true;
      }
      case 1: {
        // Clears the drag, clears the activity's hasChanges flag, cancels its pending saveTask and
        // shows the sticker controls.
        this.activePointerId = -1;
        if (this.listener != null) {
          TextStickerView.TouchCallback touchCallback = touchCallback();
          if (touchCallback != null) {
            Logo_PosterMAKERActivity logo_PosterMAKERActivity = (Logo_PosterMAKERActivity) touchCallback;
            logo_PosterMAKERActivity.hasChanges = false;
            logo_PosterMAKERActivity.uiHandler.removeCallbacks(logo_PosterMAKERActivity.saveTask);
            logo_PosterMAKERActivity.showStickerControls(view);
          }
        }
        // Rotation is snapped again here because moves made while pivoting skip the snap in the
        // drag pass.
        float rotation = view.getRotation();
        if (Math.abs(90.0F - Math.abs(rotation)) <= 5.0F)
          rotation = (rotation > 0.0F) ? 90.0F : -90.0F;
        if (Math.abs(0.0F - Math.abs(rotation)) <= 5.0F)
          rotation = (rotation > 0.0F) ? 0.0F : -0.0F;
        if (Math.abs(180.0F - Math.abs(rotation)) <= 5.0F)
          rotation = (rotation > 0.0F) ? 180.0F : -180.0F;
        view.setRotation(rotation);
        Log.i("testing", "Final Rotation : " + rotation);
        return true;
      }
      case 0: {
        if (parent != null)
          parent.requestDisallowInterceptTouchEvent(true);
        if (this.listener != null) {
          TextStickerView.TouchCallback touchCallback = touchCallback();
          if (touchCallback != null) {
            Logo_PosterMAKERActivity logo_PosterMAKERActivity = (Logo_PosterMAKERActivity) touchCallback;
            // Passes "hideboder" as given to the activity, then posts an ActivityPostRunnable only
            // when hasChanges is set.
            logo_PosterMAKERActivity.updateSelectionControls(view, "hideboder");
            if (logo_PosterMAKERActivity.hasChanges)
              logo_PosterMAKERActivity.uiHandler.post(new ActivityPostRunnable(logo_PosterMAKERActivity));
          }
        }
        // Raises the touched sticker above its siblings before its border or controls are shown.
        view.bringToFront();
        if (view instanceof TextStickerView)
          ((TextStickerView) view).setControlsVisible(true);
        else if (view instanceof StickerView)
          ((StickerView) view).setBorderVisibility(true);
        // An open layers panel then lists the new order and selection.
        if (this.listener != null && touchCallback() != null)
          ((Logo_PosterMAKERActivity) touchCallback()).refreshLayerState();
        this.downX = event.getX();
        this.downY = event.getY();
        // A down event carries one pointer, so index 0 is the one that starts the drag.
        this.activePointerId = event.getPointerId(0);
        return true;
      }
    }
  }

  /** The editor callback of the sticker this listener serves (a TextStickerView or a StickerView). */
  private TextStickerView.TouchCallback touchCallback() {
    // Callers check listener for null first. A null here would fail on the field read, and a
    // listener of any other type fails the cast.
    if (this.listener instanceof StickerView)
      return ((StickerView) this.listener).touchCallback;
    TextStickerView textStickerView = (TextStickerView) this.listener;
    TextStickerView.TouchCallback touchCallback = textStickerView.touchCallback;
    return touchCallback;
  }

  /**
   * Holds the pivot vector saved whenever a pointer pair forms or changes; each move measures its
   * rotation angle from this vector.
   */
  public final class PivotState extends MultiTouchTracker.TouchState {
    public final Logo_Vector_2D startVector = new Logo_Vector_2D();
  }

  /**
   * Declares no methods; touchCallback() relies on the listener's concrete class instead.
   */
  public static interface Callback {}
}
