/*
 * Reads an image file's EXIF orientation as a rotation angle. A null path or an unreadable file
 * gives 0, so callers can always rotate by the result.
 */
package b1;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

/** Orientation of a photo file, read from its EXIF data. */
public final class ExifUtils {
    private ExifUtils() {
    }

    /** Degrees (0, 90, 180 or 270) by which the image at path must be turned to stand upright. */
    public static int getRotationAngle(String path) {
        if (path == null) {
            return 0;
        }
        try {
            return new ExifInterface(path).getRotationDegrees();
        } catch (IOException e) {
            return 0;
        }
    }
}
