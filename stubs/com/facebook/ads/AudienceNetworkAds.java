/* Stand-in for the Audience Network SDK, an ad service that no registry here serves: it shows no real ads. */
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public static class InitResult {
        private final boolean success;
        private final String message;

        InitResult(boolean success, String message) {
            this.success = success;
            this.message = message;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class InitSettingsBuilder {
        private InitListener listener;
        private String mediationService;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public InitSettingsBuilder withMediationService(String mediationService) {
            this.mediationService = mediationService;
            return this;
        }

        /** The stand-in needs nothing to start, so init always succeeds. */
        public void initialize() {
            Log.d("AudienceNetwork", "initialized for " + mediationService);
            // A missing listener throws here; the real SDK lets initialize run without one.
            listener.onInitialized(new InitResult(true, "Initialized"));
        }
    }
}
