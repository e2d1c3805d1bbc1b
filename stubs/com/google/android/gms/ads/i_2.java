// Stand-in for AdMob's banner view, an ad service not had here: a load answers on the main looper,
// and the loaded ad is a plain solid placeholder of its ad size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class i_2 extends View {
    private g_2 adSize = g_2.a;
    private c_2 adListener;

    public i_2(Context context) {
        super(context);
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    public void a(f_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            setBackgroundColor(Color.rgb(255, 193, 7));
            if (adListener != null) {
                adListener.a();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = adSize.width < 0 ? MeasureSpec.getSize(widthMeasureSpec) : (int) (adSize.width * density);
        // Auto height is fixed at 50 dp, while AdMob picks it by screen height.
        setMeasuredDimension(width, (int) ((adSize.height < 0 ? 50 : adSize.height) * density));
    }
}
