// Stand-in for AdMob's ad error (AdMob, an ad service, is not had here).
package com.google.android.gms.ads;

public class a_2 {
}
