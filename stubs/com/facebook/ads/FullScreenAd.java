/* Stand-in for the Audience Network SDK, an ad service that no registry here serves: it shows no real ads. */
package com.facebook.ads;

/** A full-screen ad: loaded and valid from its load until it is shown or destroyed. */
public abstract class FullScreenAd<L extends AdListener> implements Ad {
    private final String placementId;
    L listener;
    private boolean loaded = false;
    private boolean invalidated = false;

    FullScreenAd(String placementId) {
        this.placementId = placementId;
    }

    public class LoadConfigBuilder {
        /** The stand-in renders no creative, so the bid's markup is not read. */
        public LoadConfigBuilder withBid(String bid) {
            return this;
        }

        public LoadConfigBuilder withAdListener(L adListener) {
            listener = adListener;
            return this;
        }

        public LoadConfigBuilder build() {
            return this;
        }
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    /**
     * Reports at once, with no network, unlike the real SDK, which calls back after the load.
     */
    public void loadAd(LoadConfigBuilder config) {
        if (placementId == null || placementId.isEmpty()) {
            listener.onError(this, new AdError(AdError.INVALID_PLACEMENT));
            return;
        }
        loaded = true;
        invalidated = false;
        listener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return invalidated;
    }

    /** Runs the ad's events in order; an ad shows once. */
    public boolean show() {
        if (!loaded || invalidated) {
            return false;
        }
        invalidated = true;
        showEvents();
        return true;
    }

    abstract void showEvents();

    @Override
    public void destroy() {
        loaded = false;
    }
}
