/*
 * Renders a Mintegral campaign, held with its MBNativeHandler in a MintegralNativeHolder, into
 * this container. bindData inflates a layout into this view and fills the media view, ad-choice
 * badge, icon and texts from the campaign. It then registers this whole container with the handler
 * and wires an optional close button that detaches the view and releases the SDK objects. Data of
 * any other type returns false without inflating anything.
 */
package cm.tt.cmmediationchina.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cm.tt.cmmediationchina.R;
import cm.tt.cmmediationchina.ads.AdViewUtils;
import cm.tt.cmmediationchina.core.bean.AdRequestParams;
import cm.tt.cmmediationchina.core.bean.MintegralNativeHolder;
import cm.tt.cmmediationchina.core.api.AdCallback;

import com.bumptech.glide.Glide;
import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.widget.MBAdChoice;

public class MintegralNativeAdView extends BaseNativeAdView {


    public MintegralNativeAdView(Context context) {
        super(context);
    }

    @Override
    public boolean bindData(AdRequestParams params, Bundle bundle) {
        Object data = params.getData();

        if (data instanceof MintegralNativeHolder) {
            MintegralNativeHolder holder = (MintegralNativeHolder) data;

            MBNativeHandler nativeHandler = holder.nativeHandler;
            Campaign campaign = holder.campaign;

            int layoutId = R.layout.layout_min_native_video;
            if (bundle != null) {
                // A bundle int under "mintegral" overrides the default video layout. -1, which is
                // also returned when the key is missing, keeps layout_min_native_video.
                int id = bundle.getInt("mintegral", -1);
                if (id != -1) {
                    layoutId = id;
                }
            }
            boolean mute = false;
            if (bundle != null) {
                mute = bundle.getBoolean("video_ad_mute", false);
            }

            // With this as root the layout is attached to this container and the returned view is
            // the container itself, so each lookup below searches the whole ad view.
            View view = View.inflate(getContext(), layoutId, this);
            MBMediaView mMBMediaView = view.findViewById(R.id.mbridge_mediaview);
            MBAdChoice mMBAdChoice = view.findViewById(R.id.mbridge_mediaview_adchoice);
            TextView title = view.findViewById(R.id.tv_native_ad_title);
            ImageView icon = view.findViewById(R.id.iv_native_icon);
            TextView desc = view.findViewById(R.id.tv_native_ad_desc);
            TextView creativeButton = view.findViewById(R.id.tv_native_creative);
            // The ad-choice badge is sized from the campaign's own width and height rather than
            // from the layout.
            ViewGroup.LayoutParams layoutParams = mMBAdChoice.getLayoutParams();
            layoutParams.height = campaign.getAdchoiceSizeHeight();
            layoutParams.width = campaign.getAdchoiceSizeWidth();
            mMBAdChoice.setLayoutParams(layoutParams);
            mMBAdChoice.setCampaign(campaign);
            mMBMediaView.setNativeAd(campaign);
            // Sound is on exactly when mute is false, so the default with no bundle is sound on.
            mMBMediaView.setVideoSoundOnOff(!mute);
            // With an empty or null icon URL no load is started and the icon keeps whatever the
            // layout gives it.
            if (!TextUtils.isEmpty(campaign.getIconUrl())) {
                Glide.with(icon).load(campaign.getIconUrl()).into(icon);
            }
            desc.setText(campaign.getAppDesc());
            creativeButton.setText(campaign.getAdCall());
            title.setText(campaign.getAppName());

            // Registration uses this container, not the inflated child, so a click anywhere in the
            // ad view is handed to the handler.
            nativeHandler.registerView(this, campaign);

            AdCallback callback = params.getCallback();
            View closeView = view.findViewById(R.id.iv_close);
            if (closeView != null) {
                // The close handler detaches this view, notifies the callback when one was
                // supplied, then tears down the media view and releases the handler. The view is
                // not reusable after a close.
                closeView.setOnClickListener(v -> {
                    AdViewUtils.removeFromParent(MintegralNativeAdView.this);
                    if (callback != null) {
                        callback.onAdClosed();
                    }
                    mMBMediaView.destory();
                    nativeHandler.release();
                });
            }


            return true;
        }
        return false;
    }

    @Override
    public String getPlatformName() {
        return "mintegral";
    }
}
