/*
 * Listens to video events from GDT native ads and only writes debug lines under the
 * GdtVideoListener tag, without changing any state. Start, resume and stop events are ignored.
 * onVideoLoaded logs the event but not the duration it receives.
 */
package cm.tt.cmmediationchina.ads;

import cm.lib.utils.LogUtils;

import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

class GdtVideoListener implements NativeADMediaListener {
    @Override
    public void onVideoInit() {
        LogUtils.debug("GdtVideoListener", "onVideoInit");
    }

    @Override
    public void onVideoLoading() {
        LogUtils.debug("GdtVideoListener", "onVideoLoading");
    }

    @Override
    public void onVideoReady() {
        LogUtils.debug("GdtVideoListener", "onVideoReady");
    }

    @Override
    public void onVideoLoaded(int videoDuration) {
        LogUtils.debug("GdtVideoListener", "onVideoLoaded");
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoPause() {
        LogUtils.debug("GdtVideoListener", "onVideoPause");
    }

    @Override
    public void onVideoResume() {
    }

    @Override
    public void onVideoCompleted() {
        LogUtils.debug("GdtVideoListener", "onVideoCompleted");
    }

    @Override
    public void onVideoError(AdError error) {
        // The code and message follow the event name directly, with a comma between them. Code 12
        // with message "x" logs "onVideoError12,x".
        LogUtils.debug("GdtVideoListener", "onVideoError" + error.getErrorCode() + "," + error.getErrorMsg());
    }

    @Override
    public void onVideoStop() {
    }

    @Override
    public void onVideoClicked() {
        LogUtils.debug("GdtVideoListener", "onVideoClicked");
    }
}
