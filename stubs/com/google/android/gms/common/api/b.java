// Stand-in for Play services' API exception: a() is the status code.
package com.google.android.gms.common.api;

public class b extends Exception {
    private final int status;

    public b(int status) {
        this.status = status;
    }

    public int a() {
        return status;
    }
}
