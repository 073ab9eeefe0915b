// Stand-in for the GroMore SDK's GMAdDislike, written from the app's calls: a one-item dialog; picking the item reports
// onSelected, cancelling it onCancel.
package com.bytedance.msdk.api.v2;

import android.app.Activity;
import android.app.AlertDialog;

public class GMAdDislike {
    /**
     * One fixed item in this stub, where the GroMore dialog lists the dislike reasons the ad
     * network supplies.
     */
    private static final String ITEM = "Ad: not interested";
    private final Activity activity;
    private GMDislikeCallback callback;

    public GMAdDislike(Activity activity) {
        this.activity = activity;
    }

    public void setDislikeCallback(GMDislikeCallback callback) {
        this.callback = callback;
    }

    public void showDislikeDialog() {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setItems(new String[]{ITEM}, (d, which) -> {
                    if (callback != null) {
                        callback.onSelected(which, ITEM);
                    }
                })
                .setOnCancelListener(d -> {
                    if (callback != null) {
                        callback.onCancel();
                    }
                })
                .create();
        dialog.setOnShowListener(d -> {
            if (callback != null) {
                callback.onShow();
            }
        });
        dialog.show();
    }
}
