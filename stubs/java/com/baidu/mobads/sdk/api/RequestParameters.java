// Stand-in for the Baidu ad SDK's RequestParameters, written from the app's calls.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

/**
 * The settings are only stored, and the stub SplashAd ignores the parameters it is given, whereas
 * the real SDK applies them to the ad request.
 */
public class RequestParameters {
    int downloadAppConfirmPolicy;
    final Map<String, String> extras = new HashMap<>();

    public static class Builder {
        private final RequestParameters params = new RequestParameters();

        public Builder downloadAppConfirmPolicy(int policy) {
            params.downloadAppConfirmPolicy = policy;
            return this;
        }

        public Builder addExtra(String key, String value) {
            params.extras.put(key, value);
            return this;
        }

        public RequestParameters build() {
            return params;
        }
    }
}
