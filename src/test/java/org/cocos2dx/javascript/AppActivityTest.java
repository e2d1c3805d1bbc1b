/*
 * Robolectric tests drive AppActivity's static entry points and check what they leave behind: log
 * lines per tag, toasts, alert dialogs, activities started for result, vibrator time and the view
 * tree. setUp builds a resumed activity before each test, and signOut clears the statically
 * remembered sign-in account afterwards. Ad shows and sign-in tasks answer within the call, while
 * loads post to the main looper, so tests idle the looper to see reloads.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.g_2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Replaced in scoreSignedInGoesToLeaderboard by a restarted instance, so signOut then acts on
     * that newest one.
     */
    private AppActivity activity;

    /**
     * The tests rely on the main-looper tasks posted at startup, such as the first ad loads,
     * having run by the time get() returns.
     */
    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * c() sets the remembered account to null; without it a signed-in test would let the next
     * activity's silent sign-in succeed.
     */
    @After
    public void signOut() {
        com.google.android.gms.auth.api.signin.a.a(activity, GoogleSignInOptions.b).c();
    }

    /**
     * Keeps only the message of each line under the tag, in logging order, so tests can compare
     * with List.of or look for one line.
     */
    private static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Tests read each line under the script bridge's tag as a call made into the script, such as
     * Global_onRewardAdClose(true).
     */
    private static List<String> bridge() {
        return log("Cocos2dxJavascriptJavaBridge");
    }

    /**
     * Returns the next activity started for result, or null if none: the sign-in screen while
     * signed out, a leaderboard screen once signed in.
     */
    private ShadowActivity.IntentForResult showLeaderboard(int type) {
        AppActivity.showLeaderboard(type);
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /**
     * Signed out, showLeaderboard(0) must open sign-in under code 9001; receiveResult hands result
     * back as RESULT_OK, and only the Intent decides: no account under EXTRA_ACCOUNT gives status
     * 12501.
     */
    private void signInResult(Intent result) {
        ShadowActivity.IntentForResult signIn = showLeaderboard(0);
        assertEquals(9001, signIn.requestCode);
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, result);
    }

    /**
     * An account in the result makes a(Intent) succeed and remember it as the last signed-in
     * account.
     */
    private void signIn() {
        signInResult(new Intent().putExtra(com.google.android.gms.auth.api.signin.a.EXTRA_ACCOUNT, new GoogleSignInAccount()));
    }

    private void grant(boolean granted) {
        Application application = RuntimeEnvironment.getApplication();
        if (granted) {
            shadowOf(application).grantPermissions(Manifest.permission.RECORD_AUDIO);
        } else {
            shadowOf(application).denyPermissions(Manifest.permission.RECORD_AUDIO);
        }
    }

    @Test
    public void startsWithEngineViewHiddenAdsAndServices() {
        assertSame(activity, AppActivity.sInstance);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertSame(activity.mAdMobBanner, content.getChildAt(1));
        assertSame(activity.mAdMobMRect, content.getChildAt(2));
        assertEquals(View.GONE, activity.mAdMobBanner.getVisibility());
        assertEquals(View.GONE, activity.mAdMobMRect.getVisibility());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // Startup already asked for a permission under request code 1.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNotNull(activity.mInterstitialAd);
        assertNotNull(activity.mRewardedAd);
        assertTrue(log("UMConfigure").get(0).startsWith("init"));
        assertTrue(log("FlurryAgent").get(0).startsWith("init"));
        assertTrue(log(AppActivity.TAG).contains("onInitializationComplete: "));
        // No account is remembered at startup, so silent sign-in fails with status 4.
        assertTrue(log(AppActivity.TAG).contains("signInSilently(): failure"));
    }

    @Test
    public void bannerAndRectShowAndHide() {
        AppActivity.showBannerAd(true);
        AppActivity.showRectAd(true);
        assertEquals(View.VISIBLE, activity.mAdMobBanner.getVisibility());
        assertEquals(View.VISIBLE, activity.mAdMobMRect.getVisibility());
        AppActivity.showBannerAd(false);
        AppActivity.showRectAd(false);
        assertEquals(View.GONE, activity.mAdMobBanner.getVisibility());
        assertEquals(View.GONE, activity.mAdMobMRect.getVisibility());
    }

    @Test
    public void missingBannerOrRectIsCreatedHidden() {
        activity.mAdMobBanner = null;
        // With the field null the call builds a new view but leaves it GONE, not VISIBLE.
        AppActivity.showBannerAd(true);
        assertEquals(View.GONE, activity.mAdMobBanner.getVisibility());
        activity.mAdMobMRect = null;
        AppActivity.showRectAd(true);
        assertEquals(View.GONE, activity.mAdMobMRect.getVisibility());
    }

    @Test
    public void interstitialFromAdMobThenUnityThenNewLoad() {
        // The ad loaded at startup is shown and dismissed within the call, both logged under
        // "TAG", and the field is cleared.
        AppActivity.showInterstitialAd();
        assertEquals(List.of("The ad was shown.", "The ad was dismissed."), log("TAG"));
        assertNull(activity.mInterstitialAd);
        // With no interstitial left, the call goes to the Unity placement, whose show runs to
        // onUnityAdsFinish.
        AppActivity.showInterstitialAd();
        assertTrue(log("onUnityAdsFinish--").contains("-------onUnityAdsFinish：video"));
        // UnityAds.show keeps the placement loading until the looper runs, so this call finds
        // nothing ready; idling lets the posted interstitial load refill the field.
        AppActivity.showInterstitialAd();
        assertNull(activity.mInterstitialAd);
        shadowOf(getMainLooper()).idle();
        assertNotNull(activity.mInterstitialAd);
    }

    @Test
    public void rewardedAdSendsRewardToScript() {
        AppActivity.showRewardedVideoAd();
        assertTrue(bridge().contains("Global_onRewardAdClose(true)"));
    }

    @Test
    public void rewardedFallsBackToAdMobThenShowsNoAds() {
        AppActivity.showRewardedVideoAd();
        // Clearing the log after each call lets each assertion see only the next call's lines.
        ShadowLog.clear();
        AppActivity.showRewardedVideoAd();
        // The second call is served by the google rewarded ad and still reports one reward.
        assertTrue(log(AppActivity.TAG).contains("-----22------>>showRewardedVideoAd: google"));
        assertEquals(List.of("Global_onRewardAdClose(true)"), bridge());
        ShadowLog.clear();
        AppActivity.showRewardedVideoAd();
        // With nothing ready, the third call only shows the toast and tells the script nothing;
        // idling lets the posted rewarded load answer.
        assertEquals("No ads at the moment, please try again later!", ShadowToast.getTextOfLatestToast());
        assertTrue(bridge().isEmpty());
        shadowOf(getMainLooper()).idle();
        assertNotNull(activity.mRewardedAd);
    }

    @Test
    public void scoresKeptSignedOutGoOutOnSignIn() {
        // Each submission is logged by the client, so of 120 and 90 for board 0 only 120 is ever
        // sent; the 0 for board 3 is kept and sent too, after board 0.
        AppActivity.submitScore(0, 120);
        AppActivity.submitScore(0, 90);
        AppActivity.submitScore(3, 0);
        assertTrue(log("LeaderboardsClient").isEmpty());
        signIn();
        assertEquals(List.of("submitScore YOUR_LEADERBOARD_ID_0 120", "submitScore YOUR_LEADERBOARD_ID_3 0"),
                log("LeaderboardsClient"));
    }

    @Test
    public void scoreSignedInGoesToLeaderboard() {
        signIn();
        AppActivity.submitScore(1, 50);
        // A restarted activity with the account cached connects again.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        AppActivity.submitScore(2, 60);
        assertEquals(List.of("submitScore YOUR_LEADERBOARD_ID_1 50", "submitScore YOUR_LEADERBOARD_ID_2 60"),
                log("LeaderboardsClient"));
    }

    @Test
    public void leaderboardSignedInShowsOneOrAll() {
        signIn();
        ShadowActivity.IntentForResult one = showLeaderboard(2);
        // A board index opens that one board under request code 9004; -1 opens all boards under
        // 5001 with no id.
        assertEquals(9004, one.requestCode);
        assertEquals("YOUR_LEADERBOARD_ID_2", one.intent.getStringExtra(g_2.EXTRA_LEADERBOARD_ID));
        ShadowActivity.IntentForResult all = showLeaderboard(-1);
        assertEquals(5001, all.requestCode);
        assertNull(all.intent.getStringExtra(g_2.EXTRA_LEADERBOARD_ID));
    }

    @Test
    public void failedSignInShowsFallbackAndStaysSignedOut() {
        // A result without an account fails sign-in, so an alert shows the other-error message and
        // the next leaderboard call opens sign-in again.
        signInResult(new Intent());
        assertEquals(activity.getString(com.zhangmobile.screamgostickman.R.string.signin_other_error),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(9001, showLeaderboard(0).requestCode);
    }

    @Test
    public void rateAppRunsReviewFlow() {
        AppActivity.rateApp();
        assertEquals(List.of("requestReviewFlow", "launchReviewFlow"), log("ReviewManager"));
        assertEquals(List.of("------------->>Successful"), log("review"));
    }

    @Test
    public void showTipsShowsToast() {
        AppActivity.showTips("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shortVibrateIsLongOnlyForTrue() {
        // Only the string "true" gives the 300 ms pulse; "false" gives 50 ms.
        AppActivity.shortVibrate("true");
        assertEquals(300, shadowOf(activity.getSystemService(android.os.Vibrator.class)).getMilliseconds());
        AppActivity.shortVibrate("false");
        assertEquals(50, shadowOf(activity.getSystemService(android.os.Vibrator.class)).getMilliseconds());
    }

    @Test
    public void flurryEventHasStringValues() {
        AppActivity.flurry_PostMessage("win", "{\"level\":3}");
        // Index 1 skips the startup init line; Map.toString prints {level=3} whether 3 went in as
        // text or number, so only the text is checked.
        assertEquals("win {level=3}", log("FlurryAgent").get(1));
    }

    @Test
    public void umengEventHasJsonValues() {
        AppActivity.postMessage("win", "{\"level\":3}");
        assertEquals(List.of("win {level=3}"), log("MobclickAgent"));
    }

    @Test
    public void malformedJsonSendsNoEvent() {
        AppActivity.flurry_PostMessage("win", "{level");
        AppActivity.postMessage("win", "{level");
        // The one FlurryAgent line is the startup init, so neither service got an event.
        assertEquals(1, log("FlurryAgent").size());
        assertTrue(log("MobclickAgent").isEmpty());
    }

    @Test
    public void recordingPermissionGrantedTellsScript() {
        grant(true);
        AppActivity.getRecordingPermission();
        // With the permission held, the script is answered true within the call.
        assertEquals(List.of("Global_getRecordingPermission(true)"), bridge());
    }

    @Test
    public void recordingPermissionMissingRequestsAndTips() {
        grant(false);
        AppActivity.getRecordingPermission();
        // Without it the activity asks for RECORD_AUDIO, shows a toast and gives the script no
        // answer from this call.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        assertEquals("You need access to your microphone.", ShadowToast.getTextOfLatestToast());
        assertTrue(bridge().isEmpty());
    }

    @Test
    public void audioLevelEvery100msUntilStopped() {
        AppActivity.stopAVAudio();
        AppActivity.startAVAudio();
        // Start reports a first level at once, 0.0 here, and each 100 ms of looper time adds one
        // more.
        assertEquals(List.of("Global_onAVAudioListener(0.0)"), bridge());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, bridge().size());
        AppActivity.stopAVAudio();
        // A further 300 ms adds no line, so stop ends the repeat.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(2, bridge().size());
    }

    @Test
    public void voicePermissionNeedsPermissionAndMicrophone() {
        grant(false);
        assertFalse(activity.isVoicePermission());
        grant(true);
        assertTrue(activity.isVoicePermission());
    }

    @Test
    public void backTwiceWithin2sFinishes() throws InterruptedException {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Up to API 26 dispatchKeyEvent takes the press, and onKeyDown must not see it as well.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 26);
        try {
            assertTrue(activity.dispatchKeyEvent(back));
        } finally {
            // The real SDK level is put back even if the assertion fails, so later tests see it.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals("Tap again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Waiting past the 2 s window makes the next press a first press again; resetting toasts
        // lets the assertion see a newly shown tip.
        Thread.sleep(2100);
        ShadowToast.reset();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("Tap again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A second press within the window finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void isHarmonyOsFalseWithoutBuildEx() {
        assertFalse(AppActivity.isHarmonyOs());
    }
}
