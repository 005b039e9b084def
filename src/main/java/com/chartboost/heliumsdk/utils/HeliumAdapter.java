/*
 * Lists what the core calls on a partner adapter: consent flags, bid parameters, set-up, then
 * load, a readiness check and show.
 */
package com.chartboost.heliumsdk.utils;

import android.content.Context;

import com.chartboost.heliumsdk.domain.Bid;
import com.chartboost.heliumsdk.proxies.BasePartnerProxy;

import java.util.HashMap;

/** What the SDK's core calls on each partner adapter that it loads. */
public interface HeliumAdapter {
    void setGDPR(Boolean hasGiven);

    void setCCPA(Boolean hasGivenConsent);

    HashMap<String, String> getBidderConstants();

    HashMap<String, String> getBidderMutables();

    String getVersion();

    void setUp(Context context, HashMap configs, BasePartnerProxy.PartnerAdapterInitListener listener);

    /**
     * The ad arrives through the listener's load callback and is the object later handed to
     * readyToShow and show; the tests use adType 0 for interstitial and 1 for rewarded.
     */
    void load(Context context, int adType, Bid bid, BasePartnerProxy.PartnerAdapterAdListener listener);

    void show(Context context, String partnerId, int adType, Object partnerAd, BasePartnerProxy.PartnerAdapterAdListener listener);

    boolean readyToShow(int adType, Object partnerAd);
}
