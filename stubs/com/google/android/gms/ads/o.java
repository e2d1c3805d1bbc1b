// Stand-in for AdMob's load error: code a(), message b(), domain c().
package com.google.android.gms.ads;

public class o extends a_2 {
    private final int code;
    private final String message;
    private final String domain;

    public o(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }

    public String c() {
        return domain;
    }
}
