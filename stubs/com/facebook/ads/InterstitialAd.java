/* Stand-in for the Audience Network SDK, an ad service that no registry here serves: it shows no real ads. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends FullScreenAd<InterstitialAdListener> {

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    @Override
    void showEvents() {
        listener.onInterstitialDisplayed(this);
        listener.onLoggingImpression(this);
        // Dismissed follows at once; the real SDK reports it only when the user closes the ad.
        listener.onInterstitialDismissed(this);
    }
}
