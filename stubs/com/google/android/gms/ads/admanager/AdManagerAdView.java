// Stand-in for Google Mobile Ads (AdMob, com.google.android.gms.ads); plain stand-in: no ads, no network, every load fails at once.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;

public class AdManagerAdView extends FrameLayout {
    public AdManagerAdView(Context context) {
        super(context);
    }

    public void destroy() {
        removeAllViews();
    }
}
