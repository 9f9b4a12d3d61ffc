// Stand-in for the PremiumHelper SDK ad manager (com.zipoapps.ads, R8 names); plain stand-in: no ads, no network.
package ads;

/** The SDK's load error. */
data class LoadAdError(val code: Int, val message: String, val domain: String, val cause: Any?)
