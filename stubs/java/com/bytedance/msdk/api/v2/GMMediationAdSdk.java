// Stand-in for the GroMore SDK's GMMediationAdSdk, written from the app's calls: initialize loads the config at once
// and tells the registered callbacks on the main looper.
package com.bytedance.msdk.api.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import standin.AdBox;

public class GMMediationAdSdk {
    private static final List<GMSettingConfigCallback> callbacks = new ArrayList<>();
    private static boolean configLoaded;

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        callbacks.add(callback);
    }

    public static void initialize(Context context, GMAdConfig config) {
        AdBox.watch(context);
        configLoaded = true;
        AdBox.post(() -> {
            for (GMSettingConfigCallback callback : new ArrayList<>(callbacks)) {
                callback.configLoad();
            }
            callbacks.clear();
        });
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }
}
