/*
 * Declares the two listeners an adapter reports through: one for the end of set-up, one for each
 * event of an ad.
 */
package com.chartboost.heliumsdk.proxies;

import com.chartboost.heliumsdk.ad.HeliumAdError;

/** The callbacks through which a partner adapter reports to the SDK. */
public abstract class BasePartnerProxy {

    public interface PartnerAdapterInitListener {
        void onAdapterInit(Error error);
    }

    public interface PartnerAdapterAdListener {
        /**
         * The partner's own ad object comes back in each call, with an error that is null when the
         * event succeeded.
         */
        void onAdapterLoadedAd(Object partnerAd, HeliumAdError error);

        void onAdapterShowedAd(Object partnerAd, HeliumAdError error);

        void onAdapterClosedAd(Object partnerAd, HeliumAdError error);

        void onAdapterClickedAd(Object partnerAd, HeliumAdError error);

        void onAdapterRecordedImpression(Object partnerAd, HeliumAdError error);

        void onAdapterRewardedAd(Object partnerAd, String reward, HeliumAdError error);
    }
}
