package org.cocos2dx.javascript;

/**
 * Interstitial runnable. It prefers a cached AdMob interstitial; otherwise the counter's parity
 * picks the Unity Ads "video" placement.
 */
class AppActivity$2 implements java.lang.Runnable {

	@java.lang.Override()
	public void run() {
		if (org.cocos2dx.javascript.AppActivity.sInstance.mInterstitialAd != null) {
			org.cocos2dx.javascript.AppActivity.sInstance.mInterstitialAd.a(org.cocos2dx.javascript.AppActivity.sInstance);
			return;
		}
		switch (org.cocos2dx.javascript.AppActivity.showInterstitialCount % 2) {
			case 0:
				if (org.cocos2dx.javascript.AppActivity.sInstance.mInterstitialAd != null) {
					org.cocos2dx.javascript.AppActivity.sInstance.mInterstitialAd.a(org.cocos2dx.javascript.AppActivity.sInstance);
					return;
				}
				break;
			case 1 :
				if (com.unity3d.ads.UnityAds.isReady("video")) {
					com.unity3d.ads.UnityAds.show(org.cocos2dx.javascript.AppActivity.sInstance, "video", org.cocos2dx.javascript.AppActivity.sInstance.mIUnityAdsShowListener);
					return;
				}
		}
		if (org.cocos2dx.javascript.AppActivity.sInstance.mInterstitialAd != null) {
			org.cocos2dx.javascript.AppActivity.sInstance.mInterstitialAd.a(org.cocos2dx.javascript.AppActivity.sInstance);
			return;
		}
		// The load finishes asynchronously, so this run cannot use the ad. It only prepares the
		// next call, then tries Unity Ads.
		org.cocos2dx.javascript.AppActivity.sInstance.createAndLoadInterstitialAd();
		if (com.unity3d.ads.UnityAds.isReady("video")) {
			com.unity3d.ads.UnityAds.show(org.cocos2dx.javascript.AppActivity.sInstance, "video", org.cocos2dx.javascript.AppActivity.sInstance.mIUnityAdsShowListener);
			return;
		}
	}
}
