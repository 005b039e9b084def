/* Stand-in for the mitavio ad SDK, which no registry here serves: it shows no real ads. */
package com.mitavio.sdk;

public class InitConfiguration {
    String appKey;
    boolean logEnable;
    OmAds.AD_TYPE[] preloadAdTypes = {};

    public static class Builder {
        private final InitConfiguration config = new InitConfiguration();

        public Builder appKey(String appKey) {
            config.appKey = appKey;
            return this;
        }

        public Builder logEnable(boolean logEnable) {
            config.logEnable = logEnable;
            return this;
        }

        public Builder preloadAdTypes(OmAds.AD_TYPE... types) {
            config.preloadAdTypes = types;
            return this;
        }

        public InitConfiguration build() {
            return config;
        }
    }
}
