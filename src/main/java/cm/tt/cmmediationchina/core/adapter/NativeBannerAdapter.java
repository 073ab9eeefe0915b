/*
 * Adapts a loaded feed ad to AdAdapter: prepare builds and binds a DefaultNativeView, and getView
 * hands it out.
 */
package cm.tt.cmmediationchina.core.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cm.tt.cmmediationchina.core.bean.AdRequestParams;
import cm.tt.cmmediationchina.view.DefaultNativeView;

/**
 * A feed ad shown as a native banner.
 */
public class NativeBannerAdapter implements AdAdapter {
    private final Context context;
    private final Bundle extras;
    private final AdRequestParams params;
    /**
     * This stays null until prepare runs, so getView called before prepare returns null.
     */
    private DefaultNativeView view;

    public NativeBannerAdapter(Context context, Bundle extras, AdRequestParams params) {
        this.context = context;
        this.extras = extras;
        this.params = params;
    }

    @Override
    public void prepare() {
        view = new DefaultNativeView(context);
        // Extras passed to the constructor win; the request params' own extras are bound only when
        // those are null.
        view.bindData(params, extras == null ? params.getExtras() : extras);
    }

    @Override
    public View getView() {
        return view;
    }
}
