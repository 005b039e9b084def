/* Stand-in for the mitavio ad SDK, which no registry here serves: it shows no real ads. */
package com.mitavio.sdk.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.mitavio.sdk.OmAds;
import com.mitavio.sdk.utils.error.Error;

public class BannerAd {
    private final String placementId;
    private final BannerAdListener listener;
    private AdSize adSize = AdSize.BANNER;
    private View adView;

    public BannerAd(String placementId, BannerAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Hands the listener a solid placeholder of the ad size once the SDK is initialized. */
    public void loadAd() {
        if (!OmAds.isInited()) {
            listener.onBannerAdLoadFailed(placementId, new Error(Error.NOT_INITIALIZED, "SDK is not initialized"));
            return;
        }
        Activity activity = OmAds.getActivity();
        float density = activity.getResources().getDisplayMetrics().density;
        adView = new View(activity);
        adView.setBackgroundColor(Color.rgb(0x42, 0x85, 0xF4));
        adView.setMinimumWidth(Math.round(adSize.widthDp * density));
        adView.setMinimumHeight(Math.round(adSize.heightDp * density));
        adView.setOnClickListener(v -> listener.onBannerAdClicked(placementId));
        listener.onBannerAdLoaded(placementId, adView);
    }

    public void destroy() {
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }
}
