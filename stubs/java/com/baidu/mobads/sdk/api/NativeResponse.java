// Stand-in for the Baidu ad SDK's NativeResponse (a feed ad), written from the app's calls.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class NativeResponse {
    final String adPlaceId;

    NativeResponse(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public boolean isAdAvailable(Context context) {
        return true;
    }
}
