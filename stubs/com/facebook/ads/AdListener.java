/* Stand-in for the Audience Network SDK, an ad service that no registry here serves: it shows no real ads. */
package com.facebook.ads;

/** The events that both full-screen ads report. */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
