// Stand-in for the GroMore SDK's GMPrivacyConfig, with the two answers the app gives.
package com.bytedance.msdk.api.v2;

public abstract class GMPrivacyConfig {
    public abstract String getMacAddress();

    public abstract boolean isCanUsePhoneState();
}
