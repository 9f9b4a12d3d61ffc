// Stand-in for the PremiumHelper SDK ad manager (com.zipoapps.ads, R8 names); plain stand-in: no ads, no network.
package ads;

/** The SDK's ad error. */
data class AdError(val code: Int, val message: String)
