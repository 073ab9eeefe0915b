// Stand-in for the GroMore SDK's GMAdConfig, written from the app's calls.
package com.bytedance.msdk.api.v2;

/**
 * The values are only stored: the stub GMMediationAdSdk.initialize ignores this config and reports
 * the config loaded, while the real SDK starts up from the app id and options given here.
 */
public class GMAdConfig {
    String appId;
    String appName;
    boolean debug;
    String publisherDid;
    boolean openAdnTest;
    GMPangleOption pangleOption;
    GMPrivacyConfig privacyConfig;

    public static class Builder {
        private final GMAdConfig config = new GMAdConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setAppName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setPublisherDid(String did) {
            config.publisherDid = did;
            return this;
        }

        public Builder setOpenAdnTest(boolean openAdnTest) {
            config.openAdnTest = openAdnTest;
            return this;
        }

        public Builder setPangleOption(GMPangleOption option) {
            config.pangleOption = option;
            return this;
        }

        public Builder setPrivacyConfig(GMPrivacyConfig privacyConfig) {
            config.privacyConfig = privacyConfig;
            return this;
        }

        public GMAdConfig build() {
            return config;
        }
    }
}
