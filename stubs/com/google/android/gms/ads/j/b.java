// Stand-in for AdMob's rewarded ad, an ad service not had here: a load answers on the main looper;
// a show plays shown, the reward, then dismissed.
package com.google.android.gms.ads.j;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.s;

public class b {
    private m callback;

    public static void a(Context context, String adUnitId, f_2 request, d loadCallback) {
        // Loads always succeed here, while AdMob can report a load error.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.a(new b()));
    }

    public void a(m callback) {
        this.callback = callback;
    }

    public void a(Activity activity, s rewardListener) {
        callback.a();
        rewardListener.a(new a());
        callback.b();
    }
}
