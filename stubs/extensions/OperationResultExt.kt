// Stand-in for the PremiumHelper SDK ad manager (com.zipoapps.ads, R8 names); plain stand-in: no ads, no network.
package extensions;

import result.OperationResult

val <T> OperationResult<T>.isSuccess: Boolean
    get() = this is OperationResult.Success

fun <T> OperationResult<T>.getOrNull(): T? = (this as? OperationResult.Success)?.value

fun <T> OperationResult<T>.exceptionOrNull(): Exception? = (this as? OperationResult.Failure)?.error
