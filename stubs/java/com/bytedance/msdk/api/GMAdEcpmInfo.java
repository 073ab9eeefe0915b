// Stand-in for the GroMore SDK's GMAdEcpmInfo, written from the app's calls: it carries the network's placement id only.
package com.bytedance.msdk.api;

public class GMAdEcpmInfo {
    private final String adNetworkRitId;

    public GMAdEcpmInfo(String adNetworkRitId) {
        this.adNetworkRitId = adNetworkRitId;
    }

    public String getAdNetworkRitId() {
        return adNetworkRitId;
    }
}
