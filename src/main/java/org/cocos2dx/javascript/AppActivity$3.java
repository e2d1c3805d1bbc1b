package org.cocos2dx.javascript;

/**
 * Rewarded runnable. Even parity tries a cached AdMob ad first; odd parity tries the Unity Ads
 * "rewardedVideo" placement first.
 */
class AppActivity$3 implements java.lang.Runnable {

	@java.lang.Override()
	public void run() {
		switch (org.cocos2dx.javascript.AppActivity.showVideoCount % 2) {
			case 0 :
				android.util.Log.i(org.cocos2dx.javascript.AppActivity.TAG,
						"-----11------>>showRewardedVideoAd: google");
				if (org.cocos2dx.javascript.AppActivity.sInstance.mRewardedAd != null) {
					// mFullScreenContentCallback is set first, so its dismissal and reload
					// handling is in place before the reward listener call.
					org.cocos2dx.javascript.AppActivity.sInstance.mRewardedAd
							.a(org.cocos2dx.javascript.AppActivity.sInstance.mFullScreenContentCallback);
					org.cocos2dx.javascript.AppActivity.sInstance.mRewardedAd
							.a(org.cocos2dx.javascript.AppActivity.sInstance, org.cocos2dx.javascript.AppActivity.sInstance.mOnUserEarnedRewardListener);
					return;
				}
				break;
			case 1 :
				android.util.Log.i(org.cocos2dx.javascript.AppActivity.TAG,
						"-----11------>>showRewardedVideoAd: unity");
				android.util.Log.i(org.cocos2dx.javascript.AppActivity.TAG,
								"" +
										com.unity3d.ads.UnityAds.isReady("rewardedVideo"));
				if (com.unity3d.ads.UnityAds.isReady("rewardedVideo")) {
					com.unity3d.ads.UnityAds
							.show(org.cocos2dx.javascript.AppActivity.sInstance, "rewardedVideo", org.cocos2dx.javascript.AppActivity.sInstance.mIUnityAdsShowListener);
					return;
				}
		}
		// Fallback order: a cached AdMob ad, then start an AdMob load for later and try Unity Ads
		// now.
		if (org.cocos2dx.javascript.AppActivity.sInstance.mRewardedAd != null) {
			android.util.Log.i(org.cocos2dx.javascript.AppActivity.TAG,
					"-----22------>>showRewardedVideoAd: google");
			org.cocos2dx.javascript.AppActivity.sInstance.mRewardedAd
					.a(org.cocos2dx.javascript.AppActivity.sInstance.mFullScreenContentCallback);
			org.cocos2dx.javascript.AppActivity.sInstance.mRewardedAd
					.a(org.cocos2dx.javascript.AppActivity.sInstance, org.cocos2dx.javascript.AppActivity.sInstance.mOnUserEarnedRewardListener);
			return;
		} else {
			org.cocos2dx.javascript.AppActivity.sInstance.createAndLoadRewardedAd();
			if (com.unity3d.ads.UnityAds.isReady("rewardedVideo")) {
				android.util.Log.i(org.cocos2dx.javascript.AppActivity.TAG,
						"-----22------>>showRewardedVideoAd: unity");
				com.unity3d.ads.UnityAds
						.show(org.cocos2dx.javascript.AppActivity.sInstance, "rewardedVideo", org.cocos2dx.javascript.AppActivity.sInstance.mIUnityAdsShowListener);
				return;
			} else {
				// With no ad from either network, showingVideo is cleared and a localized "no ads"
				// toast is shown. The script gets no reward callback.
				org.cocos2dx.javascript.AppActivity.showingVideo = false;
				android.widget.Toast toast = android.widget.Toast
						.makeText(org.cocos2dx.javascript.AppActivity.sInstance, null, android.widget.Toast.LENGTH_SHORT);
				if ("zh".equals(java.util.Locale.getDefault().getLanguage())) {
					toast.setText("暂时没有可播放的广告，请稍后再试！");
				} else {
					toast.setText("No ads at the moment, please try again later!");
				}
				toast.show();
			}
		}
	}
}
