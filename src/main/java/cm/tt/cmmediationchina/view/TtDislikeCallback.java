package cm.tt.cmmediationchina.view;

import com.bytedance.sdk.openadsdk.TTAdDislike;

/**
 * Dislike callback whose onShow does nothing; subclasses handle the choice.
 */
abstract class TtDislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    @Override
    public void onShow() {

    }


}
