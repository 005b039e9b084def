/*
 * Launches the game's activity under Robolectric and checks the splash from the second launch on,
 * a failed start without network, the banner's position, an interstitial and one rewarded payout,
 * and the analytics SDKs starting. The ad manager singleton, OMProxy's flags and the no-network
 * flag are static, so they are reset before each test, and again mid-test for a second launch.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mitavio.sdk.video.RewardedVideoAd;
import com.zs.gcscz.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import zalvaza.MainApplication;
import zalvaza.ad.OMAdManager;
import zalvaza.ad.OMProxy;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * What the rewarded callback delivers: "true" after a paid reward, "false" when no ad could be
     * shown.
     */
    private final List<String> rewards = new ArrayList<>();

    @Before
    public void newProcess() throws Exception {
        // Clearing the private static instance makes getInstance build a new manager, as in a new
        // process.
        Field instance = OMAdManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The tests expect 1 here after a start with network and -1 after a start without it.
        OMProxy.omSdkState = 0;
        OMProxy.isSDKInited = false;
        OMProxy.isAdPreload = false;
        OMProxy.afSwitch = false;
        MainApplication.noNetworkShowed = false;
    }

    private static AppActivity launch() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** InitAdManager adds the banner (0), native (1) and splash (2) containers to the content. */
    private static ViewGroup container(AppActivity activity, int index) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(index);
    }

    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void splashShowsFromTheDaysSecondLaunch() throws Exception {
        AppActivity first = launch();
        // The first launch counts one open, starts the ad SDK and preloads ads, but shows no
        // splash.
        assertEquals(1, MainApplication.openAppTimes);
        assertEquals(1, OMProxy.omSdkState);
        assertTrue(OMProxy.isSDKInited && OMProxy.isAdPreload);
        assertEquals(0, container(first, 2).getChildCount());

        // The day's next launch starts a new process, which creates the application again.
        newProcess();
        // Running the application's onCreate again counts the second open; the splash then shows
        // and has removed itself after five seconds of main-looper time.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(2, MainApplication.openAppTimes);
        ViewGroup splash = container(launch(), 2);
        assertEquals(1, splash.getChildCount());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(0, splash.getChildCount());
    }

    @Test
    public void withoutNetworkInitFailsAndNoAdIsReady() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        AppActivity activity = launch();
        assertEquals(-1, OMProxy.omSdkState);
        assertEquals(0, activity.networkState);
        // Exactly one notice results whether or not launch already reported no network, since
        // noNetworkShowed blocks a second one.
        activity.settingNetwork(0);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());

        // With nothing ready the callback still comes, with false, so the game gets an answer.
        OMAdManager.getInstance().ShowRewardedAd(new JSONObject(), rewards::add);
        assertEquals(List.of("false"), rewards);
        OMAdManager.getInstance().ShowInterstitialAd();
        assertTrue(logged("zalvaza_app", "om插屏未准备好"));
    }

    @Test
    @Config(qualifiers = "w400dp-h600dp")
    public void bannerIsPinnedBottomCentreUntilClosed() {
        AppActivity activity = launch();
        OMAdManager.getInstance().ShowBanner();
        ViewGroup banner = container(activity, 0);
        assertEquals(1, banner.getChildCount());
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) banner.getLayoutParams();
        // The screen is 400 by 600 dp at Robolectric's default mdpi density, where a dp is a
        // pixel: a 320 by 50 banner at the bottom centre gets top margin 600 - 50 = 550 and left
        // margin (400 - 320) / 2 = 40.
        assertEquals(600 - 50, lp.topMargin);
        assertEquals((400 - 320) / 2, lp.leftMargin);

        OMAdManager.getInstance().CloseBanner();
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void interstitialShowsAndRewardedPaysOnce() throws Exception {
        launch();
        // The SDK may report a failed rewarded show before the game has asked for one.
        RewardedVideoAd.setReady(false);
        // Such a report must not reach the rewards list, which ends up holding only the later
        // true.
        RewardedVideoAd.showAd();
        RewardedVideoAd.setReady(true);
        OMAdManager.getInstance().ShowInterstitialAd();
        assertTrue(logged("zalvaza_app", "om插屏展示成功"));
        OMAdManager.getInstance().ShowRewardedAd(new JSONObject(), rewards::add);
        assertEquals(List.of("true"), rewards);
    }

    @Test
    public void analyticsReachTheirSdks() {
        // The switch is set before the application's onCreate runs again, so the start logged
        // below happens with it on.
        OMProxy.afSwitch = true;
        RuntimeEnvironment.getApplication().onCreate();
        launch();
        MainApplication.FireBaseTrackEvent("level_complete", "{}");
        assertTrue(logged("AppsFlyerLib", "started with dev key " + OMProxy.afDevKey));
        assertTrue(logged("GameAnalytics", "started with game key " + OMProxy.gaGameKey + ", auto-detected app version: true"));
        assertTrue(logged("FirebaseAnalytics", "logEvent level_complete null"));
    }
}
