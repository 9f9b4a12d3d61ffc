// Stand-in for the PremiumHelper SDK's fragment-result callback (androidx FragmentResultListener, which fragment 1.2.4 lacks; R8 name a(Bundle, String)); plain stand-in.
package premium;

import android.os.Bundle;

/** Receives a fragment result: the bundle and its request key. */
public interface FragmentResultListener {
    void a(Bundle result, String requestKey);
}
