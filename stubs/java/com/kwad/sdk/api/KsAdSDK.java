// Stand-in for the Kuaishou ad SDK's KsAdSDK, written from the app's calls.
package com.kwad.sdk.api;

import android.content.Context;

import standin.AdBox;

public class KsAdSDK {
    private static final KsLoadManager loadManager = new KsLoadManager();

    public static boolean init(Context context, SdkConfig config) {
        AdBox.watch(context);
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
