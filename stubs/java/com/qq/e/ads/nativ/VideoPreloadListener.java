// Stand-in for the GDT (Tencent) ad SDK's VideoPreloadListener, written from the app's calls.
package com.qq.e.ads.nativ;

public interface VideoPreloadListener {
    void onVideoCached();

    void onVideoCacheFailed(int errorCode, String msg);
}
