/*
 * Robolectric test that drags the top row of the editor's layer list down by its handle and checks
 * that the canvas's child order follows. The test lays out the fragment's view itself at fixed
 * sizes so that rows have real bounds for touch coordinates. It idles the main looper between
 * moves so that the drag list's posted work runs.
 */
package app.logo.poster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.TestSupport;
import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;
import com.woxthebox.draglistview.DragListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Dragging a layer in the layers panel reorders the canvas. */
@RunWith(RobolectricTestRunner.class)
public class LayerListFragmentTest {

    /**
     * Measures and lays out a view at exactly 800x1200, so children get positions that MotionEvent
     * coordinates can hit.
     */
    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 800, 1200);
    }

    @Test
    public void aDragInTheLayerListReordersTheCanvas() {
        Logo_PosterMAKERActivity activity = TestSupport.openBlankEditor();
        View first = TestSupport.addText(activity, "first");
        View second = TestSupport.addText(activity, "second");
        LayerListFragment layers = activity.drawController;
        // reloadLayers fills the list from the canvas; layout is repeated after idling so rows
        // created by posted work also get bounds.
        layers.reloadLayers();
        layOut(layers.getView());
        shadowOf(Looper.getMainLooper()).idle();
        layOut(layers.getView());

        DragListView list = layers.dragListView;
        assertEquals(2, list.getRecyclerView().getChildCount());
        // Topmost first: the top row is "second". Drag it by its handle below "first".
        View row = list.getRecyclerView().getChildAt(0);
        View handle = row.findViewById(R.id.layer_handle);
        float x = handle.getLeft() + handle.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The DOWN sent to the handle uses the handle's own coordinates; the same gesture then
        // goes to the list in list coordinates, at the row's centre.
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, handle.getWidth() / 2f, handle.getHeight() / 2f, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 0.2 row height each carry the finger two rows down in 20 ms steps; for a
        // 100 px row, y rises 20 px per step, to 200 px below the start.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + i * row.getHeight() * 0.2f, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y + 2 * row.getHeight(), 0));
        // A second of idle time lets the drop settle and the new order reach the canvas.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The list shows the topmost layer first and the canvas holds it last, so moving the top
        // row below the other puts second at index 0, under first.
        assertSame(second, Logo_PosterMAKERActivity.canvasLayout.getChildAt(0));
        assertSame(first, Logo_PosterMAKERActivity.canvasLayout.getChildAt(1));
    }
}
