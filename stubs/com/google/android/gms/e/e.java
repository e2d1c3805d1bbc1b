// Stand-in for Play services' success listener.
package com.google.android.gms.e;

public interface e<T> {
    void a(T result);
}
