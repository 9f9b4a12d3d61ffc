// Stand-in for Google User Messaging Platform (OnConsentInfoUpdateFailureListener, R8 name); plain stand-in.
package consentforms;

public interface ConsentFormListener {
    void onConsentStatus(FormFailure failure);
}
