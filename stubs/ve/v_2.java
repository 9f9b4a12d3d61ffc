// Stand-in for the PremiumHelper SDK consent code over Google UMP (R8 names); plain stand-in, asks nothing, sends nothing.
package ve;

/** ConsentManager. */
public class v_2 {
    public static int h;

    /** Whether a consent request is running. */
    public boolean f;

    public d last;

    /** ConsentResult */
    public static class d {
        public a_2 a;
    }

    /** ConsentError */
    public static class a_2 {
        public final String message;
        public final p9.e_2 error;

        public a_2(String message, p9.e_2 error) {
            this.message = message;
            this.error = error;
        }
    }

    /** Keeps the result. */
    public void f(d result) {
        this.last = result;
    }

    /** Hands the result on; nobody waits for it here. */
    public void d() {
    }
}
