// Stand-in for the Kuaishou ad SDK's KsVideoPlayConfig, written from the app's calls.
package com.kwad.sdk.api;

/**
 * Stub ads ignore these settings; the real SDK applies them to playback.
 */
public class KsVideoPlayConfig {
    boolean showLandscape;
    boolean videoSoundEnable;

    public static class Builder {
        private final KsVideoPlayConfig config = new KsVideoPlayConfig();

        public Builder showLandscape(boolean landscape) {
            config.showLandscape = landscape;
            return this;
        }

        public Builder videoSoundEnable(boolean enable) {
            config.videoSoundEnable = enable;
            return this;
        }

        public KsVideoPlayConfig build() {
            return config;
        }
    }
}
