// Stand-in for the Baidu ad SDK's SplashInteractionListener, written from the app's calls.
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    void onADLoaded();

    void onAdClick();

    void onAdDismissed();

    void onAdFailed(String error);

    void onAdPresent();

    void onLpClosed();

    void onAdCacheFailed();

    void onAdCacheSuccess();
}
