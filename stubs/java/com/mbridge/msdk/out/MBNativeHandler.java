// Stand-in for the Mintegral SDK's MBNativeHandler, written from the app's calls: the app sets no ad listener on it,
// so registering a view has nobody to report to.
package com.mbridge.msdk.out;

import android.view.View;

public class MBNativeHandler {
    private View registered;

    public void registerView(View view, Campaign campaign) {
        registered = view;
    }

    public void release() {
        registered = null;
    }
}
