// Stand-in for Google User Messaging Platform (FormError, R8 name); plain stand-in.
package consentforms;

public class FormFailure {
    public final int code;
    public final String message;

    public FormFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
