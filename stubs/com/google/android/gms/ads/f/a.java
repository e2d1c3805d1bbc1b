// Stand-in for AdMob's interstitial ad, an ad service not had here: a load answers on the main
// looper; a show plays shown, then dismissed.
package com.google.android.gms.ads.f;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.m;

public class a {
    private m callback;

    public static void a(Context context, String adUnitId, f_2 request, b loadCallback) {
        // Loads always succeed here, while AdMob can report a load error.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.a(new a()));
    }

    public void a(m callback) {
        this.callback = callback;
    }

    public void a(Activity activity) {
        callback.a();
        callback.b();
    }
}
