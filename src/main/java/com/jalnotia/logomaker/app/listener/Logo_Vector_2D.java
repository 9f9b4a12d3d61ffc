package com.jalnotia.logomaker.app.listener;

import android.graphics.PointF;

public class Logo_Vector_2D extends PointF {

    // Normalizes both vectors in place and returns the angle from first to second in degrees.
    public static float angleBetween(Logo_Vector_2D first, Logo_Vector_2D second) {
        float mag = (float) Math.sqrt(first.y * first.y + first.x * first.x);
        first.x /= mag;
        first.y /= mag;
        mag = (float) Math.sqrt(second.y * second.y + second.x * second.x);
        second.x /= mag;
        second.y /= mag;
        // Converts radians to degrees (180/pi). Both inputs are changed. (1,0) to (0,1) gives 90;
        // a zero-length vector gives NaN.
        return (float) Math.toDegrees(Math.atan2(second.y, second.x) - Math.atan2(first.y, first.x));
    }
}
