// Stand-in for the Mintegral SDK's MBridgeSDK: init succeeds and answers on the main looper.
package com.mbridge.msdk;

import android.content.Context;

import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

import standin.AdBox;

public class MBridgeSDK {
    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    /**
     * Always reports success here, never onInitFail as the real SDK can.
     */
    public void init(Map<String, String> config, Context context, SDKInitStatusListener listener) {
        AdBox.watch(context);
        AdBox.post(() -> {
            if (listener != null) {
                listener.onInitSuccess();
            }
        });
    }
}
