// Stand-in for the Baidu ad SDK's ExpressInterstitialListener, written from the app's calls.
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
    void onNoAd(int code, String message);

    void onADLoaded();

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();

    void onLpClosed();

    void onAdFailed(int code, String message);

    void onADExposed();

    void onADExposureFailed();

    void onAdClose();

    void onAdClick();
}
