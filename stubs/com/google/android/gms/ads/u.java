// Stand-in for AdMob's request configuration builder.
package com.google.android.gms.ads;

import java.util.List;

public class u {
    public static class a {
        public a a(List<String> testDeviceIds) {
            return this;
        }
    }
}
