package cm.tt.cmmediationchina.core.impl;

import cm.tt.cmmediationchina.ads.GdtAdHelper;

/**
 * The "gdt" platform (GDT). The app has no load code for it, so it declines every
 * request and the waterfall goes on to the next ad of the row.
 */
public class GdtAdPlatform extends BaseAdapter {

    @Override
    public boolean isInitialized() {
        return GdtAdHelper.isGdtInitialized();
    }

    @Override
    public String getPlatformName() {
        return "gdt";
    }
}
