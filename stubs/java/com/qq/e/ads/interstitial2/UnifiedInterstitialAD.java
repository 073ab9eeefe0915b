// Stand-in for the GDT (Tencent) ad SDK's UnifiedInterstitialAD, written from the app's calls: shown as a popup, it is a
// plain "Ad" box in a dialog that close() (or its "×") dismisses.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;

import standin.AdBox;

public class UnifiedInterstitialAD {
    private final String posId;
    private Dialog dialog;

    public UnifiedInterstitialAD(Activity activity, String posId) {
        AdBox.watch(activity);
        this.posId = posId;
    }

    public void showAsPopupWindow(Activity activity) {
        close();
        dialog = new Dialog(activity);
        dialog.setContentView(AdBox.box(activity, 300, 250, null, dialog::dismiss));
        dialog.show();
    }

    public void close() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void destroy() {
        close();
    }
}
