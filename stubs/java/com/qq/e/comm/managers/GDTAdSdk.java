// Stand-in for the GDT (Tencent) ad SDK's GDTAdSdk, written from the app's calls.
package com.qq.e.comm.managers;

import android.content.Context;

import standin.AdBox;

public class GDTAdSdk {
    private static String appId;

    public static void init(Context context, String appId) {
        AdBox.watch(context);
        GDTAdSdk.appId = appId;
    }
}
