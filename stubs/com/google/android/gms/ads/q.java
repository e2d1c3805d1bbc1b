// Stand-in for AdMob's initializer: initialization completes on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class q {
    public static void a(Context context, com.google.android.gms.ads.e.c listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new com.google.android.gms.ads.e.b()));
    }
}
