// Stand-in for AdMob's banner listener: a() is called when the ad has loaded.
package com.google.android.gms.ads;

public abstract class c_2 {
    public void a() {
    }
}
