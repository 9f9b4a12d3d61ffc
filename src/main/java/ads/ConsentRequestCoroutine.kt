/*
 * Suspends until adManager.awaitConsentInfo() returns, adding nothing else.
 */
package ads

class ConsentRequestCoroutine(private val adManager: AdManager) {
    suspend fun requestConsent() {
        adManager.awaitConsentInfo()
    }
}
