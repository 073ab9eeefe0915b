// Stand-in for the Mintegral SDK's SDKInitStatusListener, written from the app's calls.
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String message);
}
