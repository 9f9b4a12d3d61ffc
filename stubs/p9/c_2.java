// Stand-in for Google User Messaging Platform (ConsentInformation, R8 name); plain stand-in.
package p9;

/** ConsentInformation. */
public interface c_2 {
    /** OnConsentInfoUpdateFailureListener */
    interface a_2 {
        void a(e_2 formError);
    }
}
