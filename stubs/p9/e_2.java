// Stand-in for Google User Messaging Platform (FormError, R8 name); plain stand-in.
package p9;

/** FormError: code and message. */
public class e_2 {
    public final int a;
    public final String b;

    public e_2(int errorCode, String message) {
        this.a = errorCode;
        this.b = message;
    }
}
