// Stand-in for AdMob's reward listener.
package com.google.android.gms.ads;

public interface s {
    void a(com.google.android.gms.ads.j.a rewardItem);
}
