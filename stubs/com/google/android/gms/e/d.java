// Stand-in for Play services' failure listener.
package com.google.android.gms.e;

public interface d {
    void a(Exception exception);
}
