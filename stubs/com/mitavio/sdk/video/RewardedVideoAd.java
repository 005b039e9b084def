/* Stand-in for the mitavio ad SDK, which no registry here serves: it shows no real ads. */
package com.mitavio.sdk.video;

import com.mitavio.sdk.utils.error.Error;
import com.mitavio.sdk.utils.model.Scene;

public class RewardedVideoAd {
    private static RewardedVideoListener listener;
    private static boolean ready = false;

    public static void setAdListener(RewardedVideoListener adListener) {
        listener = adListener;
    }

    /** Called by OmAds.init for a preloaded rewarded video. */
    public static void setReady(boolean isReady) {
        ready = isReady;
        if (listener != null) {
            listener.onRewardedVideoAvailabilityChanged(isReady);
        }
    }

    public static boolean isReady() {
        return ready;
    }

    /** Plays the video through to its reward, then closes it. */
    public static void showAd() {
        Scene scene = new Scene();
        if (!ready) {
            listener.onRewardedVideoAdShowFailed(scene, new Error(Error.NOT_READY, "Ad is not ready"));
            return;
        }
        listener.onRewardedVideoAdShowed(scene);
        listener.onRewardedVideoAdStarted(scene);
        listener.onRewardedVideoAdEnded(scene);
        listener.onRewardedVideoAdRewarded(scene);
        listener.onRewardedVideoAdClosed(scene);
    }
}
