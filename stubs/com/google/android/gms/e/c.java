// Stand-in for Play services' completion listener.
package com.google.android.gms.e;

public interface c<T> {
    void onComplete(g<T> task);
}
