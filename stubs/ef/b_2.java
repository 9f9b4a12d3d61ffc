// Stand-in for the PremiumHelper SDK (com.zipoapps.premiumhelper, R8 names); plain stand-in, no ads, no purchases.
package ef;

/** Configuration: the SDK's settings, each answering its default here. */
public class b_2 {
    /** Whether the rate dialog may show on exit: off, so back closes the screen. */
    public static final c_2.a_2 C = new c_2.a_2("rate_us_enabled", false);
    /** The rate mode. */
    public static final c_2.e_2 w = new c_2.e_2("rate_us_mode", pf.o.b_2.VALIDATE_INTENT);

    /**
     * Here g and f always return the key's default, whereas the SDK's configuration can return
     * values set through its remote configuration.
     */
    public Boolean g(c_2.a_2 key) {
        return key.defaultValue;
    }

    public pf.o.b_2 f(c_2.e_2 key) {
        return key.defaultValue;
    }

    /** Configuration keys. */
    public static class c_2 {
        /** A boolean key. */
        public static class a_2 {
            public final String name;
            public final Boolean defaultValue;

            public a_2(String name, Boolean defaultValue) {
                this.name = name;
                this.defaultValue = defaultValue;
            }
        }

        /** The rate-mode key. */
        public static class e_2 {
            public final String name;
            public final pf.o.b_2 defaultValue;

            public e_2(String name, pf.o.b_2 defaultValue) {
                this.name = name;
                this.defaultValue = defaultValue;
            }
        }
    }
}
