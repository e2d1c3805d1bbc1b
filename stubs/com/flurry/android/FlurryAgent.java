// Stand-in for Flurry analytics, a service not had here: the start and each event are logged,
// the event with its values.
package com.flurry.android;

import android.content.Context;
import android.util.Log;
import java.util.Map;

public class FlurryAgent {
    public static class Builder {
        /**
         * Only logs, whereas the real builder starts a Flurry session.
         */
        public void build(Context context, String apiKey) {
            Log.i("FlurryAgent", "init " + apiKey);
        }
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
        Log.i("FlurryAgent", eventId + " " + parameters);
    }
}
