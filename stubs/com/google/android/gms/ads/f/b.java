// Stand-in for AdMob's interstitial load callback.
package com.google.android.gms.ads.f;

import com.google.android.gms.ads.o;

public abstract class b {
    public void a(a interstitialAd) {
    }

    public void a(o loadAdError) {
    }
}
