package cm.tt.cmmediationchina.core.impl;

import cm.tt.cmmediationchina.ads.BaiduAds;

/**
 * The "baidu" platform (Baidu). The app has no load code for it, so it declines every
 * request and the waterfall goes on to the next ad of the row.
 */
public class BaiduAdPlatform extends BaseAdapter {

    @Override
    public boolean isInitialized() {
        return BaiduAds.isInitialized();
    }

    @Override
    public String getPlatformName() {
        return "baidu";
    }
}
