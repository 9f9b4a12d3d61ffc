/*
 * Draws nothing by default. setGuides flips the two flags and requests a redraw, and onDraw
 * strokes a pink line through the view's centre for each flag that is set.
 */
package com.jalnotia.logomaker.app.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The editor's alignment guides: a vertical line through the canvas centre when a dragged layer
 * is centred horizontally, a horizontal one when it is centred vertically.
 */
public class Logo_Grid_Line_Saparator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean showVertical;
    public boolean showHorizontal;

    public Logo_Grid_Line_Saparator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF4081"));
        // 2dp converted to pixels, so the line looks equally thick at any density; at density 3 it
        // is 6px.
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public Logo_Grid_Line_Saparator(Context context) {
        this(context, null);
    }

    /** Shows the vertical (x centred) and horizontal (y centred) guide lines. */
    public void setGuides(boolean vertical, boolean horizontal) {
        showVertical = vertical;
        showHorizontal = horizontal;
        // invalidate schedules onDraw, so the guides change on the next frame.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showVertical) {
            canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, getHeight(), paint);
        }
        if (showHorizontal) {
            canvas.drawLine(0, getHeight() / 2f, getWidth(), getHeight() / 2f, paint);
        }
    }
}
