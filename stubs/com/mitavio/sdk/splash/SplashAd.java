/* Stand-in for the mitavio ad SDK, which no registry here serves: it shows no real ads. */
package com.mitavio.sdk.splash;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.mitavio.sdk.OmAds;
import com.mitavio.sdk.utils.error.Error;

public class SplashAd {
    /** How long the splash stays on screen. */
    private static final long SHOW_MILLIS = 3000;

    private static SplashAdListener listener;

    public static void setSplashAdListener(String placementId, SplashAdListener adListener) {
        listener = adListener;
    }

    public static void loadAd(String placementId) {
        if (OmAds.isInited()) {
            listener.onSplashAdLoaded(placementId);
        } else {
            listener.onSplashAdFailed(placementId, new Error(Error.NOT_INITIALIZED, "SDK is not initialized"));
        }
    }

    /** Fills the container with a solid placeholder, then takes it away after SHOW_MILLIS. */
    public static void showAd(String placementId, ViewGroup container) {
        View splash = new View(container.getContext());
        splash.setBackgroundColor(Color.rgb(0x0F, 0x9D, 0x58));
        splash.setOnClickListener(v -> listener.onSplashAdClicked(placementId));
        container.addView(splash, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onSplashAdShowed(placementId);
        container.postDelayed(() -> {
            container.removeView(splash);
            listener.onSplashAdDismissed(placementId);
        }, SHOW_MILLIS);
    }
}
