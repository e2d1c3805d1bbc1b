// Stand-in for AdMob's full-screen callback: a() shown, a(a_2) failed to show, b() dismissed.
package com.google.android.gms.ads;

public abstract class m {
    public void a() {
    }

    public void a(a_2 adError) {
    }

    public void b() {
    }
}
