/* Stand-in for the mitavio ad SDK, which no registry here serves: it shows no real ads. */
package com.mitavio.sdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mitavio.sdk.interstitial.InterstitialAd;
import com.mitavio.sdk.utils.error.Error;
import com.mitavio.sdk.video.RewardedVideoAd;

public class OmAds {
    public enum AD_TYPE { REWARDED_VIDEO, INTERSTITIAL }

    private static boolean inited = false;
    private static Activity activity;

    /** Succeeds when the device has an active network connection; the preloaded types are then ready. */
    public static void init(Activity activity, InitConfiguration config, InitCallback callback) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        inited = network != null && network.isConnected();
        OmAds.activity = activity;
        for (AD_TYPE type : config.preloadAdTypes) {
            if (type == AD_TYPE.INTERSTITIAL) {
                InterstitialAd.setReady(inited);
            } else {
                RewardedVideoAd.setReady(inited);
            }
        }
        if (inited) {
            callback.onSuccess();
        } else {
            callback.onError(new Error(Error.NETWORK_UNAVAILABLE, "Network is unavailable"));
        }
    }

    public static boolean isInited() {
        return inited;
    }

    public static Activity getActivity() {
        return activity;
    }
}
