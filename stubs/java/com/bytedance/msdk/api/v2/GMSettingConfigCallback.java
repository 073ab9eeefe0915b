// Stand-in for the GroMore SDK's GMSettingConfigCallback, written from the app's calls.
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}
