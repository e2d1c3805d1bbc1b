package org.cocos2dx.javascript;

/**
 * Banner runnable. It only toggles visibility when the banner exists.
 */
class AppActivity$26 implements java.lang.Runnable {

	final boolean visible;

	AppActivity$26(boolean visible) {
		this.visible = visible;
	}

	@java.lang.Override()
	public void run() {
		if (org.cocos2dx.javascript.AppActivity.sInstance.mAdMobBanner != null) {
			org.cocos2dx.javascript.AppActivity.sInstance.mAdMobBanner.setVisibility(
					visible ? android.view.View.VISIBLE : android.view.View.GONE);
		} else {
			// This builds both ad views hidden, so the requested visibility is not applied on this
			// call.
			org.cocos2dx.javascript.AppActivity.sInstance.createAndLoadBannerAd();
		}
	}
}
