// Stand-in for the PremiumHelper SDK ad manager (com.zipoapps.ads, R8 names); plain stand-in: no ads, no network.
package premiumhelper;

/** PremiumHelper: its configuration, each key answering its default here. */
class PremiumHelper private constructor() {
    class BooleanKey(val name: String, val defaultValue: Boolean)

    class Configuration {
        /**
         * Always the default here, whereas the SDK may return remote values.
         */
        fun get(key: BooleanKey): Boolean = key.defaultValue
    }

    val configuration = Configuration()

    companion object {
        private val instance = PremiumHelper()

        @JvmStatic
        fun getInstance(): PremiumHelper = instance
    }
}
