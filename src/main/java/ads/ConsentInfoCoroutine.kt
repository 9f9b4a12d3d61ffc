/*
 * Suspends until adManager.awaitConsentInfo() returns, adding nothing else.
 */
package ads

class ConsentInfoCoroutine(private val adManager: AdManager) {
    suspend fun prepareConsent() {
        adManager.awaitConsentInfo()
    }
}
