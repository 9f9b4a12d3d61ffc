// Stand-in for Google Analytics for Firebase (measurement flags, R8 name); plain stand-in.
package measurementconfig;

import java.util.Collections;
import java.util.List;

public final class MeasurementFlags {
    public static final List all = Collections.emptyList();
}
