// Stand-in for Umeng analytics, a service not had here: an event is logged with its values.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;
import java.util.Map;

public class MobclickAgent {
    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> values) {
        Log.i("MobclickAgent", eventId + " " + values);
    }
}
