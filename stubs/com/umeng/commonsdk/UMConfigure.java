// Stand-in for the Umeng common SDK, an analytics service not had here: init logs its settings.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "init " + appKey + " channel " + channel + " device " + deviceType);
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
