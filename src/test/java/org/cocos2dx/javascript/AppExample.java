package org.cocos2dx.javascript;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zalvaza.MainApplication;
import zalvaza.ad.OMAdManager;

/**
 * The game's start: Robolectric creates MainApplication and launches AppActivity as Android does,
 * then this makes the calls that the game's scripts make through the engine.
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {

    @Test
    public void play() throws Exception {
        // setup() runs onCreate, which starts analytics and the ad SDK before the calls below.
        Robolectric.buildActivity(AppActivity.class).setup();
        OMAdManager ads = OMAdManager.getInstance();
        ads.ShowBanner();
        ads.ShowInterstitialAd();
        // The callback gets "true" or "false" as text.
        ads.ShowRewardedAd(new JSONObject(), value -> System.out.println("rewarded callback: " + value));
        MainApplication.FireBaseTrackEvent("level_complete", "{\"level\":1}");
        ads.CloseBanner();
    }
}
