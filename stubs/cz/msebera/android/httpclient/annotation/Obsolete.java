// Stand-in for the marker annotation of the Android port of Apache HttpClient (cz.msebera.android:httpclient),
// which is not served here; the editor marks one method with it. It carries no behaviour.
package cz.msebera.android.httpclient.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a member as obsolete (kept for compatibility). */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Obsolete {
}
