/* Stand-in for the mitavio ad SDK, which no registry here serves: it shows no real ads. */
package com.mitavio.sdk.interstitial;

import com.mitavio.sdk.utils.error.Error;
import com.mitavio.sdk.utils.model.Scene;

public class InterstitialAd {
    private static InterstitialAdListener listener;
    private static boolean ready = false;

    public static void setAdListener(InterstitialAdListener adListener) {
        listener = adListener;
    }

    /** Called by OmAds.init for a preloaded interstitial. */
    public static void setReady(boolean isReady) {
        ready = isReady;
        if (listener != null) {
            listener.onInterstitialAdAvailabilityChanged(isReady);
        }
    }

    public static boolean isReady() {
        return ready;
    }

    public static void showAd() {
        Scene scene = new Scene();
        if (!ready) {
            listener.onInterstitialAdShowFailed(scene, new Error(Error.NOT_READY, "Ad is not ready"));
            return;
        }
        listener.onInterstitialAdShowed(scene);
        listener.onInterstitialAdClosed(scene);
    }
}
