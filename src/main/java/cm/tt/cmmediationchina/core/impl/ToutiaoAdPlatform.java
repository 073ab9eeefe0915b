package cm.tt.cmmediationchina.core.impl;

import cm.tt.cmmediationchina.ads.GroMoreHelper;

/**
 * The "tt_comb" platform (GroMore). The app has no load code for it, so it declines every
 * request and the waterfall goes on to the next ad of the row.
 */
public class ToutiaoAdPlatform extends BaseAdapter {

    @Override
    public boolean isInitialized() {
        return GroMoreHelper.isInitialized();
    }

    @Override
    public String getPlatformName() {
        return "tt_comb";
    }
}
