// Stand-in for AdMob's load error: message b().
package com.google.android.gms.ads;

public class o extends a_2 {
    private final String message;

    public o(String message) {
        this.message = message;
    }

    public String b() {
        return message;
    }
}
