// Stand-in for the PremiumHelper SDK ad manager (com.zipoapps.ads, R8 names); plain stand-in: no ads, no network.
package logging;

import timber.log.Timber
import kotlin.reflect.KProperty

/** A property delegate giving a Timber logger with the given tag. */
class TimberLoggerProperty(private val tag: String) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Timber.Tree = Timber.tag(tag)
}
