// Stand-in for the PremiumHelper SDK ad manager (com.zipoapps.ads, R8 names); plain stand-in: no ads, no network.
package xf;

/** A loaded value or an error. */
sealed class LoadResult<out T> {
    data class Success<out T>(val value: T) : LoadResult<T>()
    data class Error(val error: Throwable) : LoadResult<Nothing>()
}
