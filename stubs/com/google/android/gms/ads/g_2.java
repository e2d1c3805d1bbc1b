// Stand-in for AdMob's ad sizes: a banner, e medium rectangle, g smart banner (width, height in dp,
// -1 full width, -2 automatic).
package com.google.android.gms.ads;

public class g_2 {
    public static final g_2 a = new g_2(320, 50);
    public static final g_2 e = new g_2(300, 250);
    public static final g_2 g = new g_2(-1, -2);

    final int width;
    final int height;

    g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
