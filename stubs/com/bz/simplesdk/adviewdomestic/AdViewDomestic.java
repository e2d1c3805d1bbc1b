// Stand-in for the domestic ad view SDK, an ad service not had here: it only logs its start.
package com.bz.simplesdk.adviewdomestic;

import android.app.Activity;
import android.util.Log;

public class AdViewDomestic {
    public static void run(Activity activity) {
        Log.i("AdViewDomestic", "run " + activity.getClass().getName());
    }
}
