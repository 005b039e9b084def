/*
 * Connects the Helium mediation layer to the Audience Network SDK. setUp initializes the network
 * and reports the result to the init listener. getBidderConstants supplies a bidder token for bid
 * requests. load checks a bidding bid's "adm" markup and then hands off by ad type to a loader.
 * Each loader builds an interstitial or rewarded ad, attaches a listener that turns SDK callbacks
 * into PartnerAdapterAdListener calls, and starts the load. show and readyToShow then act on the
 * partner ad object passed back to them.
 */
package com.chartboost.heliumsdk.facebookadapter;

import android.content.Context;

import com.chartboost.heliumsdk.HeliumSdk;
import com.chartboost.heliumsdk.ad.HeliumAdError;
import com.chartboost.heliumsdk.domain.Bid;
import com.chartboost.heliumsdk.proxies.BasePartnerProxy;
import com.chartboost.heliumsdk.utils.HeliumAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.BidderTokenProvider;
import com.facebook.ads.FullScreenAd;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookAdapter implements HeliumAdapter {

    @Override
    public void setGDPR(Boolean hasGiven) {
    }

    @Override
    public void setCCPA(Boolean hasGivenConsent) {
        // Opting out applies the "LDU" option with the two numeric arguments; opting in clears
        // every data-processing option by passing an empty array.
        if (hasGivenConsent) {
            AdSettings.setDataProcessingOptions(new String[]{});
        } else {
            AdSettings.setDataProcessingOptions(new String[]{"LDU"}, 1, 1000);
        }
    }

    @Override
    public HashMap<String, String> getBidderConstants() {
        // A new map is built on every call and holds only the token, under "buyeruid".
        HashMap<String, String> constants = new HashMap<>();
        String buyeruid = BidderTokenProvider.getBidderToken(HeliumSdk.getContext());
        constants.put("buyeruid", buyeruid);
        return constants;
    }

    @Override
    public HashMap<String, String> getBidderMutables() {
        return new HashMap<>();
    }

    @Override
    public String getVersion() {
        return "";
    }

    @Override
    public void setUp(Context context, HashMap configs, BasePartnerProxy.PartnerAdapterInitListener listener) {
        // Init settings are built from the application context and tagged with the mediation
        // service name; the listener gets null on success or an Error carrying the SDK message on
        // failure.
        AudienceNetworkAds
                .buildInitSettings(context.getApplicationContext())
                .withInitListener(initResult -> {
                    if (initResult.isSuccess()) {
                        listener.onAdapterInit(null);
                        // Runs only on success and after the listener has been told the adapter is
                        // ready; the returned token is discarded.
                        BidderTokenProvider.getBidderToken(context.getApplicationContext()); // Prepare a bid token on init
                    } else {
                        listener.onAdapterInit(new Error(initResult.getMessage()));
                    }
                })
                .withMediationService("Helium_2.3.2.0")
                .initialize();
    }

    @Override
    public void load(Context context, int adType, Bid bid, BasePartnerProxy.PartnerAdapterAdListener listener) {
        // Stays null for mediation bids, whose loaders never pass markup to the SDK.
        String adMarkUp = null;
        // A bidding bid must carry an "adm" string that itself parses as JSON with a
        // "placement_id". Each failed check reports a load error with code 4 and returns before
        // any ad is created. Only the presence of placement_id is checked; the loaders use
        // bid.partnerPlacementName.
        if (!bid.isMediation()) {
            try {
                JSONObject response = bid.getJSONResponse();
                if (!response.has("adm")) {
                    listener.onAdapterLoadedAd(bid.adIdentifier, new HeliumAdError("Facebook Adapter load error: Missing adm", 4));
                    return;
                }

                adMarkUp = response.getString("adm");
                JSONObject adm = new JSONObject(adMarkUp);
                if (!adm.has("placement_id")) {
                    listener.onAdapterLoadedAd(bid.adIdentifier, new HeliumAdError("Facebook Adapter load error: Missing placement id", 4));
                    return;
                }
            } catch (JSONException e) {
                // Catches getJSONResponse or getString throwing, and an "adm" value that is not
                // valid JSON.
                listener.onAdapterLoadedAd(bid.adIdentifier, new HeliumAdError("Facebook Adapter load error: Json Exception", 4));
                return;
            }
        }

        // 0 = interstitial, 1 = rewarded video
        switch (adType) {
            // An adType other than 0 or 1 matches no case, so nothing is loaded and the listener
            // is not called.
            case 0:
                loadInterstitial(context, bid, adMarkUp, listener);
                break;
            case 1:
                loadRewarded(context, bid, adMarkUp, listener);
                break;
        }
    }

    @Override
    public void show(Context context, String partnerId, int adType, Object partnerAd, BasePartnerProxy.PartnerAdapterAdListener listener) {
        // Success is not reported here; it arrives later through the loader's listener
        // (onInterstitialDisplayed or onLoggingImpression). Any other object gets an immediate
        // show error with code 11.
        if (partnerAd instanceof FullScreenAd) {
            ((FullScreenAd) partnerAd).show();
        } else {
            listener.onAdapterShowedAd(partnerAd, new HeliumAdError("Facebook Adapter show error:, Wrong Ad Type", 11));
        }
    }

    @Override
    public boolean readyToShow(int adType, Object partnerAd) {
        // An ad counts as ready only when it is loaded and not invalidated; null or any other
        // object type yields false.
        if (partnerAd instanceof InterstitialAd) {
            InterstitialAd ad = (InterstitialAd) partnerAd;
            return ad.isAdLoaded() && !ad.isAdInvalidated();
        } else if (partnerAd instanceof RewardedVideoAd) {
            RewardedVideoAd ad = (RewardedVideoAd) partnerAd;
            return ad.isAdLoaded() && !ad.isAdInvalidated();
        }
        return false;
    }

    private static void loadInterstitial(Context context, Bid bid, String adMarkUp, final BasePartnerProxy.PartnerAdapterAdListener listener) {
        // The ad is created from the bid's partner placement name and captured by the listener
        // below, so callbacks can destroy it.
        InterstitialAd interstitialAd = new InterstitialAd(context, bid.partnerPlacementName);
        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                listener.onAdapterShowedAd(ad, null);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Both the callback's ad and the captured interstitial are destroyed, with the
                // close reported between the two calls.
                ad.destroy();
                listener.onAdapterClosedAd(ad, null);
                interstitialAd.destroy();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                ad.destroy();
                // Load failures and later SDK errors both arrive here and are reported through
                // onAdapterLoadedAd with code 7, the SDK error code in the message.
                listener.onAdapterLoadedAd(ad, new HeliumAdError("Facebook error " + adError.getErrorCode(), 7));
                interstitialAd.destroy();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                listener.onAdapterLoadedAd(ad, null);
            }

            @Override
            public void onAdClicked(Ad ad) {
                listener.onAdapterClickedAd(ad, null);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                listener.onAdapterRecordedImpression(ad, null);
            }
        };

        // Bidding bids pass the "adm" markup through withBid; mediation bids load by placement
        // name alone.
        if (!bid.isMediation()) {
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withBid(adMarkUp).withAdListener(adListener).build());
        } else {
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
        }
    }

    private static void loadRewarded(Context context, Bid bid, String adMarkUp, final BasePartnerProxy.PartnerAdapterAdListener listener) {
        RewardedVideoAd rewardedVideoAd = new RewardedVideoAd(context, bid.partnerPlacementName);

        RewardedVideoAdListener adListener = new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoCompleted() {
                // This callback has no Ad argument, so the reward is reported against the captured
                // rewarded ad with an empty string.
                listener.onAdapterRewardedAd(rewardedVideoAd, "", null);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // This listener has no separate displayed callback, so the impression is used to
                // report both the show and the impression.
                listener.onAdapterShowedAd(ad, null);
                listener.onAdapterRecordedImpression(ad, null);
            }

            @Override
            public void onRewardedVideoClosed() {
                // The close is reported before the ad is destroyed, so the listener still receives
                // a live object.
                listener.onAdapterClosedAd(rewardedVideoAd, null);
                rewardedVideoAd.destroy();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                ad.destroy();
                listener.onAdapterLoadedAd(ad, new HeliumAdError("Facebook error " + adError.getErrorCode(), 7));
                rewardedVideoAd.destroy();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                listener.onAdapterLoadedAd(ad, null);
            }

            @Override
            public void onAdClicked(Ad ad) {
                listener.onAdapterClickedAd(ad, null);
            }
        };

        if (!bid.isMediation()) {
            rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withBid(adMarkUp).withAdListener(adListener).build());
        } else {
            rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(adListener).build());
        }
    }

}
