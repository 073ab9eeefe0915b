// Stand-in for the Pangle (TT) ad SDK's TTFeedAd: the app only passes it on as a type.
package com.bytedance.sdk.openadsdk;

public class TTFeedAd {
    final AdSlot slot;

    TTFeedAd(AdSlot slot) {
        this.slot = slot;
    }
}
