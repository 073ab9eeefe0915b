package cm.tt.cmmediationchina.core.adapter;

import android.view.View;

/**
 * Builds the view of one loaded native ad: prepare first, then getView.
 */
public interface AdAdapter {
    void prepare();

    View getView();
}
