/* Stand-in for the Audience Network SDK, an ad service that no registry here serves: it shows no real ads. */
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends FullScreenAd<RewardedVideoAdListener> {

    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    @Override
    void showEvents() {
        listener.onLoggingImpression(this);
        listener.onRewardedVideoCompleted();
        // Closed follows at once; the real SDK reports it only when the user closes the video.
        listener.onRewardedVideoClosed();
    }
}
