package cm.tt.cmmediationchina.core.adapter;

import android.content.Context;
import android.os.Bundle;

import cm.tt.cmmediationchina.core.bean.AdRequestParams;

/**
 * A feed ad shown in the second ad wall.
 */
public class FoxWall2Adapter extends NativeBannerAdapter {

    public FoxWall2Adapter(Context context, Bundle extras, AdRequestParams params) {
        super(context, extras, params);
    }
}
