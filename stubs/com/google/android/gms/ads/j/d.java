// Stand-in for AdMob's rewarded load callback.
package com.google.android.gms.ads.j;

import com.google.android.gms.ads.o;

public abstract class d {
    public void a(o loadAdError) {
    }

    public void a(b rewardedAd) {
    }
}
