/*
 * An interaction listener for KsNativeAd that gives both download-tip dialog callbacks empty
 * bodies and adds bindView. Implementors handle only the remaining listener methods plus the view
 * binding.
 */
package cm.tt.cmmediationchina.callback;

import android.view.View;

import com.kwad.sdk.api.KsNativeAd;

public interface AdInteractionCallback extends KsNativeAd.AdInteractionListener {
    @Override
    default void onDownloadTipsDialogShow() {

    }

    @Override
    default void onDownloadTipsDialogDismiss() {

    }

    void bindView(View view);
}
