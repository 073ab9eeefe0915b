// Stand-in for the Baidu ad SDK's InterstitialAd: the app only tests its ads against this type and destroys it.
package com.baidu.mobads.sdk.api;

public class InterstitialAd {
    public void destroy() {
    }
}
