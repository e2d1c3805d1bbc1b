/*
 * Hosts the cocos2d-x game on Android and bridges script calls to ads, leaderboards, analytics,
 * vibration, toasts, store review and microphone level metering. Most static entry points go
 * through sInstance, which onCreate sets, and post their work to the UI thread; results go back to
 * script through Cocos2dxJavascriptJavaBridge.evalString on the GL thread. Scores wait in
 * mHighScore until onConnected creates a leaderboard client and flushes them. Interstitial and
 * rewarded requests choose between AdMob and Unity Ads by a counter's parity, then fall back to
 * whichever is ready. Recording runs a 100 ms polling loop on mHandler that reports decibels to
 * script until stopAVAudio ends it.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.MediaRecorder.AudioSource;
import android.media.MediaRecorder.OutputFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bz.simplesdk.adviewdomestic.AdViewDomestic;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.i_2;
import com.google.android.gms.ads.j.b;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.o;
import com.google.android.gms.ads.q;
import com.google.android.gms.ads.s;
import com.google.android.gms.ads.u;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.c;
import com.google.android.gms.e.d;
import com.google.android.gms.e.e;
import com.google.android.gms.e.g;
import com.google.android.gms.games.c_2;
import com.google.android.gms.games.g_2;
import com.google.android.play.core.review.ReviewInfo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.core.log.DeviceLog;
import com.unity3d.services.core.misc.Utilities;
import com.zhangmobile.screamgostickman.R;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity {
    /**
     * Bottom-centred banner view; null until createAndLoadBannerAd runs, after which showBannerAd
     * only toggles its visibility.
     */
    i_2 mAdMobBanner;
    private static final String ADMOB_BANNER_ID = "YOUR_ADMOB_BANNER_UNIT_ID";
    /**
     * Centred second ad view built in the same pass as the banner, so after createAndLoadBannerAd
     * both fields are set together.
     */
    protected i_2 mAdMobMRect;
    /**
     * Holds a loaded interstitial: the load callback sets it, and dismissal, show failure or load
     * failure clear it, so non-null means an ad is waiting.
     */
    com.google.android.gms.ads.f.a mInterstitialAd;
    /**
     * Set by onConnected and cleared by onDisconnected; while null, submitScoreGP sends nothing
     * and showLeaderboardGP opens the sign-in screen instead.
     */
    private g_2 mLeaderboardsClient;
    /**
     * Cached rewarded ad; createAndLoadRewardedAd skips loading while it is set, and
     * mFullScreenContentCallback clears it after dismissal or show failure.
     */
    b mRewardedAd = null;
    private static final String ADMOB_INTER_ID = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    private static final String ADMOB_REWARDEDVIDEO_ID = "YOUR_ADMOB_REWARDED_UNIT_ID";

    private static final String UNITYADS_ID = "YOUR_UNITY_GAME_ID";
    /**
     * Placement used for interstitials; onUnityAdsReady logs it among the plain video placements.
     */
    private static final String UNITYADS_INTERSTITIAL = "video";

    /**
     * Only this placement finishing with COMPLETED grants a reward in onUnityAdsFinish.
     */
    private static final String UNITYADS_REWARDEDVIDEO = "rewardedVideo";
    private static final String UM_APPKEY = "YOUR_UMENG_APP_KEY";

    /**
     * Assigned in onCreate only when the activity is the task root; every static entry point
     * dereferences it, so none may run before that.
     */
    static AppActivity sInstance;
/**
 * Cleared on each ad finish, reward, dismissal and empty-inventory path.
 */
static boolean showingVideo;
private static String mResFilePath;
/**
 * Shared recorder; stopAVAudio releases and nulls it, which also makes updateMicStatus stop
 * re-posting itself.
 */
private static MediaRecorder mMediaRecorder;
static String TAG = "----------->>>AppActivity";

/**
 * Parity picks the network tried first in showInterstitialAd; at the starting value 1, 1 % 2 = 1
 * selects Unity Ads.
 */
static int showInterstitialCount = 1;
/**
 * Parity picks the network tried first in showRewardedVideoAd; at the starting value 1, 1 % 2 = 1
 * selects the Unity case.
 */
static int showVideoCount = 1;

    /**
     * onActivityResult acts only on RC_SIGN_IN, so results from screens opened with
     * RC_LEADERBOARD_UI or RC_UNUSED are ignored.
     */
    private static final int RC_SIGN_IN = 9001;
    private static final int RC_LEADERBOARD_UI = 9004;
    private static final int RC_UNUSED = 5001;
    /**
     * Built in initGameCenter and reused for silent sign-in, the sign-in intent and sign-out, so
     * those paths need onCreate to have reached initGameCenter.
     */
    private c mGoogleSignInClient;

    // Scores kept until the player is signed in; -1 means nothing pending
    private int[] mHighScore = {-1, -1, -1, -1, -1, -1};

    /**
     * getRecordingPermission checks and requests only index 0, RECORD_AUDIO.
     */
    private static String[] PERMISSION_ALL = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        AdViewDomestic.run(this);
        super.onCreate(savedInstanceState);
        // When this activity is not the root of its task it returns right after super, skipping
        // every SDK set-up and leaving sInstance untouched; onDestroy repeats the same test before
        // SDKWrapper teardown.
        if (!isTaskRoot()) {
            return;
        }
        SDKWrapper.getInstance().init(this);

        // Write and read storage are requested in two separate calls, both under request code 1.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    1);
        }

        // Stops the screen from timing out while this window is in front.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Must come before initGoogleAdmob, because createAndLoadBannerAd builds its ad views from
        // sInstance.
        sInstance = this;
        initGoogleAdmob();
        initUnityAds();
        initUMSdk();
        initGameCenter();
        FlurryAnalysis.init(this);
    }

    /**
     * Reads the OS brand by reflection, so the code needs no compile-time dependency on the class;
     * a missing class or method, a null brand, or any other Throwable yields false.
     */
    public static boolean isHarmonyOs() {
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return "Harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable e) {
        }
        return false;
    }

    //////////// init for game center

    private void initGameCenter() {
        // Options come from the preset GoogleSignInOptions.b, and the client built from them
        // serves every sign-in path in this class.
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.a(GoogleSignInOptions.b).c();
        mGoogleSignInClient = com.google.android.gms.auth.api.signin.a.a(this, signInOptions);
    }

    private boolean isSignedIn() {
        // Counts as signed in when the account lookup returns non-null; it does not check
        // mLeaderboardsClient, which is why signInSilently and showLeaderboardGP test both.
        return com.google.android.gms.auth.api.signin.a.a(this) != null;
    }

    private void signOut() {
        Log.d(TAG, "signOut()");
        if (!isSignedIn()) {
            Log.w(TAG, "signOut() called, but was not signed in!");
            return;
        }

        // Whether sign-out succeeds or fails, the completion handler drops the leaderboard client.
        mGoogleSignInClient.c().a(this, new com.google.android.gms.e.c<Void>() {
            @Override
            public void onComplete(g<Void> task) {
                boolean successful = task.e();
                Log.d(TAG, "signOut(): " + (successful ? "success" : "failed"));

                onDisconnected();
            }
        });
    }

    private void signInSilently() {
        Log.d(TAG, "signInSilently()");

        // With an account cached but no leaderboard client in this instance yet, silent sign-in
        // still runs, so onConnected creates the client.
        if (isSignedIn() && mLeaderboardsClient != null)
        {
            return;
        }

        // A successful task hands its account to onConnected; a failed one clears the client, so
        // the next showLeaderboard opens the sign-in screen.
        mGoogleSignInClient.d().a(this, task -> {
            if (task.e()) {
                // The signed in account is stored in the task's result.
                Log.d(TAG, "signInSilently(): success");
                onConnected(task.b());
            } else {
                // Player will need to sign-in explicitly using via UI
                Log.d(TAG, "signInSilently(): failure", task.a());
                onDisconnected();
            }
        });
    }

    private void startSignInIntent() {
        // The result returns to onActivityResult under RC_SIGN_IN.
        startActivityForResult(mGoogleSignInClient.a(), RC_SIGN_IN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == RC_SIGN_IN) {
            g<GoogleSignInAccount> task = com.google.android.gms.auth.api.signin.a.a(intent);

            // When task.a throws com.google.android.gms.common.api.b, the catch clears the client
            // and shows the reason in a dialog instead of connecting.
            try {
                GoogleSignInAccount account = task.a(com.google.android.gms.common.api.b.class);
                onConnected(account);

            } catch (com.google.android.gms.common.api.b apiException) {
                String message = apiException.getMessage();
                // A null or empty exception message falls back to signin_other_error, so the
                // dialog never opens blank.
                if (message == null || message.isEmpty()) {
                    message = getString(R.string.signin_other_error);
                }
                onDisconnected();

                new AlertDialog.Builder(this)
                        .setMessage(message)
                        .setNeutralButton(android.R.string.ok, null)
                        .show();
            }
        }

    }

    private void onConnected(GoogleSignInAccount googleSignInAccount) {
        Log.d(TAG, "onConnected(): connected to Google APIs");

        // A fresh client replaces any earlier one before pending slots are submitted.
        mLeaderboardsClient = c_2.a(this, googleSignInAccount);

        // Slot i maps to entry i of R.array.leaderboard_ids, and only slots at 0 or above are
        // sent, since -1 marks nothing pending; for example {-1, 150, -1, -1, -1, -1} sends 150 to
        // the second id.
        for (int i = 0; i < mHighScore.length; i++) {

            if (mHighScore[i] >= 0) {
                String leaderboardId = sInstance.getResources().getStringArray(R.array.leaderboard_ids)[i];

                mLeaderboardsClient.a(leaderboardId, mHighScore[i]);

            }
        }
    }

    private void onDisconnected() {
        Log.d(TAG, "onDisconnected()");

        // Only the client is dropped; pending scores in mHighScore stay for the next onConnected.
        mLeaderboardsClient = null;
    }

    private void submitScoreGP(int type, int score) {
        // Without a client the score is dropped with no error.
        if (mLeaderboardsClient == null) {
            return;
        }

        // type indexes the id array directly, so it must lie inside that array or Java throws
        // ArrayIndexOutOfBoundsException.
        String leaderboardId = sInstance.getResources().getStringArray(R.array.leaderboard_ids)[type];

        mLeaderboardsClient.a(leaderboardId, score);
    }

    private void showLeaderboardGP(int type) {

        // Either test failing sends the player to sign-in instead; after signing in, script has to
        // call again to open the board.
        if (!sInstance.isSignedIn() || mLeaderboardsClient == null) {
            startSignInIntent();
            return;
        }

        // A negative type opens the list of all leaderboards, while 0 or above opens that single
        // board.
        if (type < 0) {
            mLeaderboardsClient.a()
                    .a(new e<Intent>() {
                        @Override
                        public void a(Intent intent) {
                            startActivityForResult(intent, RC_UNUSED);
                        }
                    }).a(new d() {
                @Override
                public void a(@NonNull Exception e) {
                    handleException(e, getString(R.string.leaderboards_exception));
                }
            });
        } else {
            String leaderboardId = sInstance.getResources().getStringArray(R.array.leaderboard_ids)[type];
            mLeaderboardsClient.a(leaderboardId).a(new e<Intent>() {
                @Override
                public void a(Intent intent) {
                    startActivityForResult(intent, RC_LEADERBOARD_UI);
                }
            }).a(new d() {
                @Override
                public void a(@NonNull Exception e) {
                    handleException(e, getString(R.string.leaderboards_exception));
                }
            });

        }

    }

    private void handleException(Exception e, String details) {
        // Status stays 0 for any exception that is not com.google.android.gms.common.api.b.
        int status = 0;

        if (e instanceof com.google.android.gms.common.api.b) {
            com.google.android.gms.common.api.b apiException = (com.google.android.gms.common.api.b) e;
            status = apiException.a();
        }

        // status_exception_error is formatted with the details text, the status code and the
        // exception, in that order.
        String message = getString(R.string.status_exception_error, details, status, e);

        new AlertDialog.Builder(this)
                .setMessage(message)
                .setNeutralButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Posted to the UI thread, so mHighScore is only touched there. Signed out, each slot keeps
     * its best score: pending 120, then 90, leaves 120, and a later 150 replaces it. Signed in,
     * the score is sent and the slot reset to -1. type must be 0 to 5 to fit mHighScore.
     */
    public static void submitScore(final int type, final int score) {
        sInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!sInstance.isSignedIn()) {

                    if (sInstance.mHighScore[type] < score) {
                        sInstance.mHighScore[type] = score;
                        Log.i(TAG, "传入分数:" + sInstance.mHighScore[type]);
                    }

                } else {
                    Log.i(TAG, "sumbmitScore--->type:" + type + ", score:" + score);
                    sInstance.submitScoreGP(type, score);
                    sInstance.mHighScore[type] = -1;
                }
            }
        });

    }

    /**
     * Posts showLeaderboardGP to the UI thread; a negative type shows every board.
     */
    public static void showLeaderboard(final int type) {

        sInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sInstance.showLeaderboardGP(type);
            }
        });

    }

    /**
     * With no banner yet this builds both ad views, and creation leaves them GONE, so the visible
     * flag only takes effect on a later call.
     */
    public static void showBannerAd(final boolean visible) {

        sInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (sInstance.mAdMobBanner != null) {
                    sInstance.mAdMobBanner.setVisibility(visible ? View.VISIBLE : View.GONE);
                } else {
                    sInstance.createAndLoadBannerAd();
                }
            }
        });
    }

    /**
     * A null mAdMobMRect also goes through createAndLoadBannerAd, which creates the banner and
     * this view together.
     */
    public static void showRectAd(final boolean visible) {

        sInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (sInstance.mAdMobMRect != null) {
                    sInstance.mAdMobMRect.setVisibility(visible ? View.VISIBLE : View.GONE);
                } else {
                    sInstance.createAndLoadBannerAd();
                }
            }
        });
    }

    public static void showInterstitialAd() {

        sInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A cached AdMob interstitial is used first, whatever the parity.
                if (sInstance.mInterstitialAd != null) {
                    sInstance.mInterstitialAd.a(sInstance);
                    return;
                }
                // Reaching the switch means mInterstitialAd was null, so only case 1 can show
                // anything here, and only when the Unity placement is ready.
                switch (showInterstitialCount % 2) {
                    case 0:
                        if (sInstance.mInterstitialAd != null) {
                            sInstance.mInterstitialAd.a(sInstance);
                            return;
                        }
                        break;
                    case 1 :
                        if (UnityAds.isReady(UNITYADS_INTERSTITIAL)) {
                            UnityAds.show(sInstance, UNITYADS_INTERSTITIAL, sInstance.mIUnityAdsShowListener);
                            return;
                        }
                }
                if (sInstance.mInterstitialAd != null) {
                    sInstance.mInterstitialAd.a(sInstance);
                    return;
                }
                // Starts a new AdMob load for later calls, then checks Unity once more; if neither
                // is ready, nothing shows and script gets no callback.
                sInstance.createAndLoadInterstitialAd();
                if (UnityAds.isReady(UNITYADS_INTERSTITIAL)) {
                    UnityAds.show(sInstance, UNITYADS_INTERSTITIAL, sInstance.mIUnityAdsShowListener);
                    return;
                }
            }
        });
    }

    public static void rateApp() {

        Log.i(TAG, "---------------->>rateApp: ");

        sInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Requests a review flow, and only launches it when that request succeeds.
                com.google.android.play.core.review.a reviewManager = com.google.android.play.core.review.b.a(sInstance);

                com.google.android.play.core.g.e<ReviewInfo> requestFlowTask = reviewManager.a();
                requestFlowTask.a(task -> {

                    if (task.b()) {

                        ReviewInfo reviewInfo = task.c();

                        com.google.android.play.core.g.e<Void> launchFlowTask = reviewManager.a(sInstance, reviewInfo);

                        launchFlowTask.a(task1 -> onLaunchComplete(task1));

                    } else {

                        // On failure only the hash code of the exception is logged, not its
                        // message.
                        int exceptionHashCode = task.d().hashCode();
                        Log.e(TAG, "------------------>>>" + exceptionHashCode);
                    }
                });
            }

            private void onLaunchComplete(com.google.android.play.core.g.e<Void> task) {

                Log.e("review", "------------->>Successful");

            }

        });

    }


    /**
     * Posted to the UI thread, so callers on the GL or bridge thread can use it. Text is set after
     * creation; the toast is built with empty text, as makeText takes no null.
     */
    public static void showTips(final String message) {

        sInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(sInstance, "", Toast.LENGTH_SHORT);
                toast.setText(message);
                toast.show();
            }
        });

    }


    /**
     * Only the exact string "true" gives a 300 ms pulse; any other value, null included, gives 50
     * ms.
     */
    public static void shortVibrate(final String duration) {

        sInstance.runOnUiThread(new Runnable() {
            @SuppressLint("MissingPermission")
            @Override
            public void run() {
                Vibrator vib = (Vibrator) sInstance.getSystemService(Service.VIBRATOR_SERVICE);

                if ("true".equals(duration))
                    vib.vibrate(300);
                else
                    vib.vibrate(50);
            }
        });
    }

    /**
     * Each JSON value is flattened to its string form before FlurryAnalysis.postMessage:
     * {"level":3,"win":true} becomes level→"3" and win→"true", and a nested object becomes its
     * JSON text. Text that is not a JSON object only prints a stack trace, and no event is posted.
     */
    public static void flurry_PostMessage(String message, String map) {

        sInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    JSONObject jsonObject = new JSONObject(map);

                    Map<String, String> maps = new HashMap<String, String>();
                    Iterator iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        String value = jsonObject.get(key).toString();

                        maps.put(key, value);

                    }

                    Log.i(TAG, "flurry_PostMessage: " + message + "," + map);

                    FlurryAnalysis.postMessage(message, maps);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Unlike flurry_PostMessage, this runs on the caller's thread and keeps the JSON value types,
     * so {"level":3} passes the number 3 to MobclickAgent.onEventObject. A parse failure posts
     * nothing.
     */
    public static void postMessage(String message, String map) {

        Log.i(TAG, "postMessage: " + message + "," + map);

        try {
            JSONObject jsonObject = new JSONObject(map);

            Map<String, Object> maps = new HashMap<String, Object>();
            Iterator iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                Object value = jsonObject.get(key);
                maps.put(key, value);
            }

            MobclickAgent.onEventObject(sInstance, message, maps);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Script hears Global_getRecordingPermission(true) only when RECORD_AUDIO is already granted;
     * otherwise the system request opens with a localized tip and this method reports nothing
     * more, so script has to call again after the user answers.
     */
    public static void getRecordingPermission() {

        Log.i(TAG, "------------------------>");

        if (ActivityCompat.checkSelfPermission(sInstance, PERMISSION_ALL[0]) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(sInstance, new String[]{PERMISSION_ALL[0]}, 1);

            if ("zh".equals(Locale.getDefault().getLanguage())) {
                showTips("需要授权权限");
            } else {
                showTips("You need access to your microphone.");
            }

        } else {
            Cocos2dxJavascriptJavaBridge.evalString("Global_getRecordingPermission(true)");
        }
    }

    private void initUMSdk() {

        Log.i(TAG, "initUMSdk: ");

        // Registers the Umeng key under the channel name "android" as a phone device, then turns
        // on automatic page collection and SDK logging.
        UMConfigure.init(this, UM_APPKEY, "android", UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(true);

    }

    private void initGoogleAdmob() {

        // The completion listener is empty, and the three loads below start right away without
        // waiting for it.
        q.a(this, new com.google.android.gms.ads.e.c() {
            @Override
            public void a(@NonNull com.google.android.gms.ads.e.b initializationStatus) {

            }
        });

        createAndLoadBannerAd();

        createAndLoadInterstitialAd();

        createAndLoadRewardedAd();

    }

    /**
     * Adds two new views to the content on each call without removing earlier ones: a
     * bottom-centred banner whose size depends on isPhoneLargeDP, and a centred view of another
     * size. Both use ADMOB_BANNER_ID, start loading at once and stay hidden until showBannerAd or
     * showRectAd shows them.
     */
    final void createAndLoadBannerAd() {

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        mAdMobBanner = new i_2(sInstance);

        if (isPhoneLargeDP()) {
            mAdMobBanner.setAdSize(com.google.android.gms.ads.g_2.a);
        } else {
            mAdMobBanner.setAdSize(com.google.android.gms.ads.g_2.g);
        }

        mAdMobBanner.setAdUnitId(ADMOB_BANNER_ID);
        mAdMobBanner.a(new f_2.a().a());

        addContentView(mAdMobBanner, params);

        // Callback a re-applies bottom-centre gravity to the banner's current layout params.
        mAdMobBanner.setAdListener(new com.google.android.gms.ads.c_2() {
            @Override
            public void a() {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mAdMobBanner.getLayoutParams();

                //底部
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

                mAdMobBanner.setLayoutParams(params);

            }
        });

        mAdMobBanner.setVisibility(View.GONE);

        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        params2.gravity = Gravity.CENTER;

        mAdMobMRect = new i_2(sInstance);

        mAdMobMRect.setAdSize(com.google.android.gms.ads.g_2.e);
        mAdMobMRect.setAdUnitId(ADMOB_BANNER_ID);
        mAdMobMRect.setVisibility(View.GONE);
        mAdMobMRect.a(new f_2.a().a());

        addContentView(mAdMobMRect, params2);
    }

    final void createAndLoadInterstitialAd() {

        f_2 adRequest = new f_2.a().a();

        // The load is asynchronous; mInterstitialAd stays null until the success overload stores
        // the ad.
        com.google.android.gms.ads.f.a.a(this, ADMOB_INTER_ID, adRequest, new com.google.android.gms.ads.f.b() {
            @Override
            public void a(@NonNull com.google.android.gms.ads.f.a interstitialAd) {

                mInterstitialAd = interstitialAd;

                Log.i(TAG, "createAndLoadInterstitialAd onAdLoaded");

                // Callbacks b and the error overload clear mInterstitialAd, so a shown ad is not
                // reused. No reload starts here; showInterstitialAd starts one when it finds the
                // field null.
                interstitialAd.a(new m() {
                    @Override
                    public void b() {

                        mInterstitialAd = null;
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void a(@NonNull a_2 adError) {

                        mInterstitialAd = null;

                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void a() {

                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            @Override
            public void a(@NonNull o loadAdError) {
                Log.i(TAG, loadAdError.b());
                // A failed load leaves the field null, so the next showInterstitialAd calls
                // createAndLoadInterstitialAd again.
                mInterstitialAd = null;
            }
        });
    }

    final void createAndLoadRewardedAd() {

        // Returns at once while an ad is cached, so the dismissal path must clear mRewardedAd
        // before calling this, as mFullScreenContentCallback does.
        if (mRewardedAd != null) return;
        List<String> testDeviceIds = Arrays.asList("EAA598EE1F7B937E968C49F500227AB1");
        new u.a().a(testDeviceIds);

        Log.i(TAG, "createAndLoadRewardedAd: ");

        // mRewardedAd stays null until the success overload stores the loaded ad; the failure
        // overload leaves it null, so the next showRewardedVideoAd starts another load.
        b.a(this, ADMOB_REWARDEDVIDEO_ID, new f_2.a().a(), new com.google.android.gms.ads.j.d() {
            @Override
            public void a(@NonNull o loadAdError) {
                Log.d(TAG, "video onAdFailedToLoad" + loadAdError);
                Log.d(TAG, loadAdError.b());
                mRewardedAd = null;
            }

            @Override
            public void a(@NonNull b rewardedAd) {
                Log.d(TAG, "video onAdLoaded");
                mRewardedAd = rewardedAd;
            }
        });
    }

    private void initUnityAds() {

        // The listener is added before initialize, so readiness and finish events raised during
        // set-up already reach mIUnityAdsListener; false is the test-mode flag.
        UnityAds.addListener(mIUnityAdsListener);

        UnityAds.initialize(this.getContext(), UNITYADS_ID, false, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {

                Log.i(TAG, "onInitializationComplete: ");

            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {

                Log.i(TAG, "onInitializationFailed: " + "[" + unityAdsInitializationError + "]" + " " + s);

            }
        });
    }

    /**
     * Legacy listener; its onUnityAdsFinish is the only Unity path in this file that calls back
     * into script.
     */
    private IUnityAdsListener mIUnityAdsListener = new IUnityAdsListener() {

        @Override
        public void onUnityAdsReady(final String placementId) {

            DeviceLog.debug("onUnityAdsReady: " + placementId);

            Log.i("UnityAds------", "--------------onUnityAdsReady: " + placementId);

            Utilities.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Ready events are only logged; the show methods poll UnityAds.isReady instead
                    // of keeping this state.
                    switch (placementId) {
                        case UNITYADS_REWARDEDVIDEO:
                        case "rewardedVideoZone":
                        case "incentivizedZone":
                            Log.i("UnityAds------", "--------------rewardedVideo Ready");
                            break;
                        case "interstitial":
                            Log.i("UnityAds------", "--------------interstitial Ready");
                            break;
                        case UNITYADS_INTERSTITIAL:
                        case "defaultZone":
                        case "defaultVideoAndPictureZone":
                            Log.i("UnityAds------", "--------------video Ready");
                            break;
                        default:
                            break;
                    }
                }
            });

        }

        @Override
        public void onUnityAdsStart(String placementId) {

            Log.i("UnityAds------", "--------------onUnityAdsStart: " + placementId);

            DeviceLog.debug("onUnityAdsStart: " + placementId);

        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {

            DeviceLog.debug("onUnityAdsFinish: " + placementId + " - " + result);

            // Any finished placement clears showingVideo, but only rewardedVideo finishing
            // COMPLETED calls nativeOnAdRewardDismissed; SKIPPED or ERROR grant nothing.
            showingVideo = false;

            if (placementId.equals(UNITYADS_REWARDEDVIDEO)) {
                if (result == UnityAds.FinishState.COMPLETED) {
                    Log.i(TAG, "onUnityAdsFinish: ---------->>>finish:" + result);

                    nativeOnAdRewardDismissed();

                }
            }

            Log.i("onUnityAdsFinish--", "-------onUnityAdsFinish：" + placementId);

        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

            DeviceLog.debug("onUnityAdsError: " + error + " - " + message);

            Log.i("UnityAds------", "--------------onUnityAdsError");


        }
    };

    /**
     * All of these callbacks are empty; rewards in this file come from
     * mIUnityAdsListener.onUnityAdsFinish and mOnUserEarnedRewardListener.
     */
    IUnityAdsShowListener mIUnityAdsShowListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {

        }

        @Override
        public void onUnityAdsShowStart(String s) {


        }

        @Override
        public void onUnityAdsShowClick(String s) {

        }

        @Override
        public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {

        }
    };

    /**
     * Passed with the AdMob show in showRewardedVideoAd; it clears showingVideo and sends
     * Global_onRewardAdClose(true) to script through the GL thread.
     */
    s mOnUserEarnedRewardListener = new s() {

        @Override
        public void a(@NonNull com.google.android.gms.ads.j.a rewardItem) {
            // Handle the reward.
            Log.d("TAG", "The user earned the reward.");

            showingVideo = false;

            sInstance.nativeOnAdRewardDismissed();
        }
    };

    //////////////////////////
    m mFullScreenContentCallback =
            new m() {
                // Clearing mRewardedAd before the reload lets createAndLoadRewardedAd pass its
                // null check and fetch the next ad.
                @Override
                public void b() {
                    // Called when ad is dismissed.
                    Log.d(TAG, "onAdDismissedFullScreenContent");

                    showingVideo = false;
                    mRewardedAd = null;

                    sInstance.createAndLoadRewardedAd();
                }

                // A failed show clears the ad without reloading; the next showRewardedVideoAd
                // reaches createAndLoadRewardedAd through its else branch.
                @Override
                public void a(@NonNull a_2 adError) {
                    // Called when ad fails to show.
                    Log.d(TAG, "onAdFailedToShowFullScreenContent");
                    // Don't forget to set the ad reference to null so you
                    // don't show the ad a second time.
                    mRewardedAd = null;
                }

                @Override
                public void a() {
                    // Called when ad is shown.
                    Log.d(TAG, "onAdShowedFullScreenContent");
                }
            };


    /**
     * Rewarded runnable. Even parity tries a cached AdMob ad first; odd parity tries the Unity Ads
     * "rewardedVideo" placement first. The script hears Global_onRewardAdClose(true) once an ad
     * grants its reward.
     */
    public static void showRewardedVideoAd() {

        sInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Case 0 breaks out when no AdMob ad is cached, and case 1 drops through when
                // Unity is not ready; both reach the shared fallback below.
                switch (showVideoCount % 2) {
                    case 0 :
                        Log.i(TAG,
                                "-----11------>>showRewardedVideoAd: google");
                        if (sInstance.mRewardedAd != null) {
                            // The content callback is attached before the show call that takes the
                            // reward listener, so dismissal or failure of this showing clears the
                            // cache and reloads.
                            sInstance.mRewardedAd.a(sInstance.mFullScreenContentCallback);
                            sInstance.mRewardedAd.a(sInstance, sInstance.mOnUserEarnedRewardListener);
                            return;
                        }
                        break;
                    case 1 :
                        Log.i(TAG,
                                "-----11------>>showRewardedVideoAd: unity");
                        Log.i(TAG,
                                        "" +
                                                UnityAds.isReady(UNITYADS_REWARDEDVIDEO));
                        if (UnityAds.isReady(UNITYADS_REWARDEDVIDEO)) {
                            UnityAds.show(sInstance, UNITYADS_REWARDEDVIDEO, sInstance.mIUnityAdsShowListener);
                            return;
                        }
                }
                // Fallback tries AdMob first whichever case ran, then Unity, then tells the player
                // nothing is available.
                if (sInstance.mRewardedAd != null) {
                    Log.i(TAG,
                            "-----22------>>showRewardedVideoAd: google");
                    sInstance.mRewardedAd.a(sInstance.mFullScreenContentCallback);
                    sInstance.mRewardedAd.a(sInstance, sInstance.mOnUserEarnedRewardListener);
                    return;
                } else {
                    // The new load only serves later calls; this branch shows Unity or nothing.
                    sInstance.createAndLoadRewardedAd();
                    if (UnityAds.isReady(UNITYADS_REWARDEDVIDEO)) {
                        Log.i(TAG,
                                "-----22------>>showRewardedVideoAd: unity");
                        UnityAds.show(sInstance, UNITYADS_REWARDEDVIDEO, sInstance.mIUnityAdsShowListener);
                        return;
                    } else {
                        // With no ad from either network, showingVideo is cleared and a localized
                        // toast appears; script gets no Global_onRewardAdClose call.
                        showingVideo = false;
                        Toast toast = Toast.makeText(sInstance, "", Toast.LENGTH_SHORT);
                        if ("zh".equals(Locale.getDefault().getLanguage())) {
                            toast.setText("暂时没有可播放的广告，请稍后再试！");
                        } else {
                            toast.setText("No ads at the moment, please try again later!");
                        }
                        toast.show();
                    }
                }
            }
        });
    }

    /**
     * Goes past the permission check by opening the microphone: a recorder that reports STOPPED
     * after startRecording, or any exception, gives false, and finally releases the recorder on
     * every path that created one.
     */
    public boolean isVoicePermission() {
        AudioRecord recorder = null;
        try {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }

            // 22050 Hz, mono, 16-bit PCM.
            int bufferSize = AudioRecord.getMinBufferSize(22050, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, 22050, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            recorder.startRecording();
            if (recorder.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED) {
                return false;
            }

        } catch (Exception e) {
            return false;
        } finally {
            if (recorder != null) {
                recorder.release();
            }
        }

        return true;
    }

//    录音回调begin

    public static void startAVAudio() {

        // The recorder is reused across calls and only rebuilt after stopAVAudio nulls it;
        // starting while already recording makes the setters throw IllegalStateException, which is
        // caught and logged.
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }

        try {
            // Below Android 11 the audio goes to /dev/null; from R on it goes to temp.3pg under
            // /log/update/ in the app's external files dir, created if absent. Only the level
            // readings are used afterwards.
            String fileP = "/dev/null";

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                String fileName = "/log/update/";
                File dirFile = new File(sInstance.getExternalFilesDir(null).getAbsolutePath() + fileName);
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }

                File tempFile = new File(dirFile.getPath() + "/temp.3pg");

                fileP = tempFile.getPath();
            }

            mMediaRecorder.setAudioSource(AudioSource.MIC);//音频输入源
            mMediaRecorder.setOutputFormat(OutputFormat.THREE_GPP);//设置输出格式
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);//设置编码格式
            mMediaRecorder.setOutputFile(fileP);
            mMediaRecorder.prepare();
            mMediaRecorder.start();

            // Starts the polling loop; the first reading is taken at once on this thread.
            sInstance.updateMicStatus();
        }
        catch (IllegalStateException e) {

            // A failed start is only logged: no polling begins and script gets no level callbacks.
            Log.i(TAG, "call startAmr(File mRecAudioFile) failed!" + e.getMessage());

        } catch (IOException e) {

            Log.i(TAG, "call startAmr(File mRecAudioFile) failed!" + e.getMessage());

        }
    }

    /**
     * MediaRecorder.stop throws IllegalStateException if recording never started, for example
     * after a failed startAVAudio; the recorder is still released. Nulling the field and removing
     * the pending poll end the polling loop, and the next start builds a fresh recorder.
     */
    public static void stopAVAudio() {
        if (mMediaRecorder == null) {
            return;
        }
        try {
            mMediaRecorder.stop();
        } catch (IllegalStateException e) {
        }
        mMediaRecorder.reset();
        mMediaRecorder.release();
        mMediaRecorder = null;
        sInstance.mHandler.removeCallbacks(sInstance.mUpdateMicStatusTimer);
    }


    /**
     * Each poll turns the peak amplitude into decibels, schedules the next poll and sends the
     * value to script; it stops once mMediaRecorder is null.
     */
    private void updateMicStatus() {
        if (mMediaRecorder != null) {
            Log.i(TAG, "录音打开成功");

            double ratio = 0;
            double db = 0;// 分贝

            try {
                // getMaxAmplitude returns the peak since the previous call, so each 100 ms poll
                // reports that window. With BASE 1, a peak of 1000 gives 20 × log10(1000) = 60 dB,
                // full scale 32767 gives about 90.3, and a peak of 0 or 1 leaves db at 0.
                ratio = (double) mMediaRecorder.getMaxAmplitude() / BASE;

                if (ratio > 1) {
                    db = 20 * Math.log10(ratio);
                }

                // The re-post comes before the callback; if getMaxAmplitude throws, the catch
                // skips it and polling ends without notice.
                mHandler.postDelayed(mUpdateMicStatusTimer, SPACE);

                nativeOnAVAudioCallback(db);
            } catch (Exception e) {
            }

        }

    }

    /**
     * The no-arg Handler binds to the looper of the main thread that constructs the activity, so
     * every poll after the first runs there.
     */
    private final Handler mHandler = new Handler();
    /**
     * Re-posted by each successful poll and removed by stopAVAudio.
     */
    private Runnable mUpdateMicStatusTimer = new Runnable() {
        public void run() {
            updateMicStatus();
        }
    };
    //录音分贝值变化间隔
    private int BASE = 1;
    /**
     * Poll period in milliseconds, giving about ten readings per second.
     */
    private int SPACE = 100;

//    录音回调end

    public void nativeOnAdRewardDismissed() {
        // evalString is posted to the GL thread rather than run on the calling thread.
        sInstance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "run: 激励视频回调");
                Cocos2dxJavascriptJavaBridge.evalString("Global_onRewardAdClose(true)");
            }
        });
    }

    public void nativeOnAVAudioCallback(final double db) {
        sInstance.runOnGLThread(new Runnable() {
            @Override
            public void run() {

                // The brand check runs on every reading; on HarmonyOS 5 is added, so 60 dB is sent
                // as Global_onAVAudioListener(65.0), while other systems get
                // Global_onAVAudioListener(60.0).
                if (isHarmonyOs()) {
                    Log.i(TAG, "现在是鸿蒙系统");
                    Cocos2dxJavascriptJavaBridge.evalString("Global_onAVAudioListener(" + (db + 5) + ")");
                } else {
                    Log.i(TAG, "现在不是鸿蒙系统");
                    Cocos2dxJavascriptJavaBridge.evalString("Global_onAVAudioListener(" + db + ")");
                }

            }
        });
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // The view requests 5-6-5 RGB with no alpha, a 16-bit depth buffer and an 8-bit stencil
        // buffer.
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // TestCpp should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);

        return glSurfaceView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.getInstance().onResume();

        // Runs on every resume. It is a no-op when an account is cached and the leaderboard
        // client exists.
        signInSilently();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Same task-root test as onCreate, so SDKWrapper teardown runs only for an instance that
        // could have been set up.
        if (!isTaskRoot()) {
            return;
        }

        SDKWrapper.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    @Override
    public void onBackPressed() {
        // The wrapper sees back before super, which may finish the activity.
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        // Here the wrapper runs before super, unlike onRestart and onStop, which forward after it.
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }

    /**
     * Time of the last back press that showed the exit tip; it starts at 0, so the first press
     * always shows the tip.
     */
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at t shows the tip; a press at t+1500 finishes the activity, but
            // one at t+2500 shows the tip again.
            if (System.currentTimeMillis() - this.mExitTime > 2000) {
                if ("zh".equals(Locale.getDefault().getLanguage())) {
                    showTips("再按一次退出APP");
                } else {
                    showTips("Tap again to exit");
                }
                this.mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Up to API 26, back is handled here instead. Auto-repeat events are ignored, and a back
        // press is not passed on to super, so onKeyDown does not see it a second time.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            // Only back key-down events are taken here; key-up events and other keys go to super.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

                if (event.getRepeatCount() == 0) {

                    if (System.currentTimeMillis() - this.mExitTime > 2000) {
                        if ("zh".equals(Locale.getDefault().getLanguage())) {
                            showTips("再按一次退出APP");
                        } else {
                            showTips("Tap again to exit");
                        }
                        this.mExitTime = System.currentTimeMillis();
                    } else {
                        finish();
                    }

                }
                // Consumed even for repeats, so holding back neither exits nor reaches onKeyDown.
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * True only when the app area is over 720 dp tall and the full screen is more than twice as
     * tall as wide. Example: a real 1080×2400 screen (ratio 2.22) with an app height of 2200 px at
     * density 2.75 gives 800 dp, so true; a 1080×1920 screen fails the ratio test, and landscape
     * always fails it.
     */
    private boolean isPhoneLargeDP() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealMetrics(dm);
        int W = dm.widthPixels;
        int H = dm.heightPixels;
        DisplayMetrics dm2 = getResources().getDisplayMetrics();
        int h = dm2.heightPixels;
        // The cast truncates, and 720 dp is not enough: 1980 px at density 2.75 is exactly 720 and
        // returns false.
        int heightDp = (int) (h / dm2.density);
        if (heightDp > 720) {
            if ((H * 1.0) / W > 2) {
                return true;
            }
        }
        return false;
    }

}
