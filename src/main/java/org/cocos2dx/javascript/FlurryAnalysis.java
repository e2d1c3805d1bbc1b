/*
 * Wraps two FlurryAgent calls in static helpers: init builds the agent with the fixed key, and
 * postMessage logs one event with its string-keyed parameter map.
 */
package org.cocos2dx.javascript;

import android.content.Context;

import com.flurry.android.FlurryAgent;

import java.util.Map;

/**
 * Flurry analytics: started from AppActivity.onCreate, with the events of flurry_PostMessage.
 */
public class FlurryAnalysis {
    private static final String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";

    public static void init(Context context) {
        new FlurryAgent.Builder().build(context, FLURRY_API_KEY);
    }

    public static void postMessage(String event, Map<String, String> values) {
        FlurryAgent.logEvent(event, values);
    }
}
