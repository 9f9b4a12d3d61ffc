// Stand-in for the PremiumHelper SDK ad manager (com.zipoapps.ads, R8 names); plain stand-in: no ads, no network.
package result;

/** PHResult: a value or an exception. */
sealed class OperationResult<out T> {
    data class Success<out T>(val value: T) : OperationResult<T>()
    data class Failure(val error: Exception) : OperationResult<Nothing>()
}
