// Stand-in for the Unity Ads SDK, an ad service not had here. Placements are ready once initialize
// has completed; a shown placement loads its next ad on the main looper. A show plays the
// callbacks of an ad watched to the end, to the show listener and to every added listener.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UnityAds {
    public enum UnityAdsInitializationError {}

    public enum UnityAdsError {}

    public enum UnityAdsShowError {}

    public enum FinishState { COMPLETED }

    public enum UnityAdsShowCompletionState { COMPLETED }

    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static final Set<String> loading = new HashSet<>();
    private static boolean initialized;

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        initialized = false;
        loading.clear();
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            listener.onInitializationComplete();
        });
    }

    public static boolean isReady(String placementId) {
        return initialized && !loading.contains(placementId);
    }

    /**
     * This always completes, even before initialize finishes or while loading. Unity Ads reports a
     * show failure in those cases.
     */
    public static void show(Activity activity, String placementId, IUnityAdsShowListener showListener) {
        loading.add(placementId);
        showListener.onUnityAdsShowStart(placementId);
        for (IUnityAdsListener listener : listeners) {
            listener.onUnityAdsStart(placementId);
        }
        showListener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        for (IUnityAdsListener listener : listeners) {
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            loading.remove(placementId);
            for (IUnityAdsListener listener : listeners) {
                listener.onUnityAdsReady(placementId);
            }
        });
    }
}
