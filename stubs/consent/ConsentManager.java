// Stand-in for the PremiumHelper SDK consent code over Google UMP (R8 names); plain stand-in, asks nothing, sends nothing.
package consent;

/** ConsentManager. */
public class ConsentManager {
    public static int counter;

    public boolean isRequesting;
    public ConsentStatus status;

    public static class ConsentStatus {
        public ConsentError error;
    }

    public static class ConsentError {
        public final String message;
        public final consentforms.FormFailure failure;

        public ConsentError(String message, consentforms.FormFailure failure) {
            this.message = message;
            this.failure = failure;
        }
    }

    public void applyStatus(ConsentStatus status) {
        this.status = status;
    }

    /** Hands the result on; nobody waits for it here. */
    public void dispatchResult() {
    }
}
