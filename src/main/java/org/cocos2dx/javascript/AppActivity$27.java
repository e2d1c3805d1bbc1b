package org.cocos2dx.javascript;

/**
 * MRect runnable. It has the same rule as the banner runnable.
 */
class AppActivity$27 implements java.lang.Runnable {

	final boolean visible;

	AppActivity$27(boolean visible) {
		this.visible = visible;
	}

	@java.lang.Override()
	public void run() {
		if (org.cocos2dx.javascript.AppActivity.sInstance.mAdMobMRect != null) {
			org.cocos2dx.javascript.AppActivity.sInstance.mAdMobMRect.setVisibility(
					visible ? android.view.View.VISIBLE : android.view.View.GONE);
		} else {
			// This recreates the banner and the MRect together, both hidden.
			org.cocos2dx.javascript.AppActivity.sInstance.createAndLoadBannerAd();
		}
	}
}
