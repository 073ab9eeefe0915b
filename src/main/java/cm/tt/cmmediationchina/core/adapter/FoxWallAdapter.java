package cm.tt.cmmediationchina.core.adapter;

import android.content.Context;
import android.os.Bundle;

import cm.tt.cmmediationchina.core.bean.AdRequestParams;

/**
 * A feed ad shown in the ad wall.
 */
public class FoxWallAdapter extends NativeBannerAdapter {

    public FoxWallAdapter(Context context, Bundle extras, AdRequestParams params) {
        super(context, extras, params);
    }
}
