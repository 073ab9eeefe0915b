// Stand-in for the Pangle (TT) ad SDK's TTAdSdk, written from the app's calls: init succeeds at once; loads answer on the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import standin.AdBox;

public class TTAdSdk {
    private static boolean initSuccess;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        AdBox.watch(context);
        initSuccess = true;
        if (callback != null) {
            callback.success();
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
