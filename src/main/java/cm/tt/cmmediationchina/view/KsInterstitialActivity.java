/*
 * Shows a KsNativeAd as a full-screen interstitial. start() puts the CachedAd in a static list and
 * launches the activity, and onCreate takes the oldest entry, finds the views and renders the ad.
 * Rendering picks a video, single-image or three-image layout from the ad's material type, fills
 * the icon and text by interaction type, and pulses the action button. When the activity is
 * finishing, onPause calls the ad's callback g().
 */
package cm.tt.cmmediationchina.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import cm.lib.utils.JsonUtils;
import cm.lib.utils.LogUtils;
import cm.tt.cmmediationchina.R;
import cm.tt.cmmediationchina.ads.ActivityLauncher;
import cm.tt.cmmediationchina.callback.AdInteractionCallback;
import cm.tt.cmmediationchina.core.bean.CachedAd;
import cm.tt.cmmediationchina.core.bean.KsNativeAdHolder;

import com.bumptech.glide.Glide;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * 原生插屏广告
 *
 */

public class KsInterstitialActivity extends AppCompatActivity {

    /**
     * Taken from the static queue in onCreate. It stays null if the queue was empty, and onCreate
     * then finishes the activity.
     */
    private CachedAd mAdBean;
    /**
     * Set only when the queued ad is a KsNativeAdHolder. Otherwise initAd returns at once and the
     * layout stays unfilled.
     */
    private KsNativeAdHolder mKsNativeBean;
    private ImageView   mIvAd, mIvLogo, mIvLeft, mIvMid, mIvRight;
    private TextView mTvTitle, mTvContext, mTvLook;
    private ConstraintLayout mCsParent;
    private FrameLayout mVideoContainer;
    private LinearLayout mLlImageGroup;

    /**
     * Carries ads from start() to onCreate, since the CachedAd is not put in the Intent. Entries
     * are added at the end and removed from index 0, so two quick start() calls are shown in the
     * order they were queued.
     */
    private static ArrayList<CachedAd> sAdBeanList = new ArrayList<>();

    private void onCloseClicked(View v) {
        finish();
    }

    private void initAd() {
        KsNativeAdHolder ksNativeAdHolder = mKsNativeBean;
        if (ksNativeAdHolder == null) {
            return;
        }
        KsNativeAd nativeAd = ksNativeAdHolder.nativeAd;
        AdInteractionCallback interactionListener = ksNativeAdHolder.adListener;
        // The parent layout is both the registered container and the only clickable view, so a tap
        // anywhere on it counts as an ad interaction and is reported to the holder's listener.
        nativeAd.registerViewForInteraction(mCsParent, Collections.singletonList(mCsParent), interactionListener);
        //广告view渲染
        switch (nativeAd.getMaterialType()) {
            // Material type 1 goes to the video path, 2 to one image and 3 to the image row. Any
            // other value renders no media.
            case 1:
                showVideo(nativeAd);
                break;
            case 2:
                showSingleImage(nativeAd);
                break;
            case 3:
                showGroupImageItemView(nativeAd);
                break;
        }
        //适配按钮点击
        switch (nativeAd.getInteractionType()) {
            // Type 2 sets only the description and button text, so the icon and title keep their
            // layout defaults. Values other than 1 and 2 set no text at all.
            case 2:
                mTvContext.setText(nativeAd.getAdDescription());
                mTvLook.setText(nativeAd.getActionDescription());
                break;
            case 1:
                // With no icon URL the icon view is set to GONE, so it takes no space.
                if (TextUtils.isEmpty(nativeAd.getAppIconUrl())) {
                    mIvLogo.setVisibility(View.GONE);
                } else {
                    mIvLogo.setVisibility(View.VISIBLE);
                    Glide.with(this).load(nativeAd.getAppIconUrl()).into(mIvLogo);
                }
                mTvTitle.setText(nativeAd.getAppName());
                mTvContext.setText(nativeAd.getAdDescription());
                mTvLook.setText(nativeAd.getActionDescription());
                break;
        }
        //按钮动画
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(mTvLook, "scaleX", 1f, 0.8f, 1f);
        // Each animator runs once plus two repeats. With the 800 ms duration set on the set, the
        // button shrinks to 0.8 and back three times, about 2.4 s in total, and then stops.
        animatorX.setRepeatCount(2);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(mTvLook, "scaleY", 1f, 0.8f, 1f);
        animatorY.setRepeatCount(2);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.setDuration(800);
        animatorSet.setInterpolator(new FastOutLinearInInterpolator());
        animatorSet.start();

    }

    /**
     * Must run before initAd, which writes into the views found here.
     */
    private void initView() {
        mCsParent = findViewById(R.id.cs_parent);
        mTvTitle = findViewById(R.id.native_title);
        mTvContext = findViewById(R.id.native_text);
        mTvLook = findViewById(R.id.tv_look);
        mIvLogo = findViewById(R.id.native_icon_image);
        mVideoContainer = findViewById(R.id.video_container);
        mIvAd = findViewById(R.id.ad_image);
        mLlImageGroup = findViewById(R.id.ll_image_group);
        mIvLeft = findViewById(R.id.ad_image_left);
        mIvMid = findViewById(R.id.ad_image_mid);
        mIvRight = findViewById(R.id.ad_image_right);
        //关闭按钮
        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClicked);
    }

    private void showGroupImageItemView(KsNativeAd nativeAd) {
        // The row is made visible before the list is checked, so an ad with no images still shows
        // the empty row.
        mLlImageGroup.setVisibility(View.VISIBLE);
        List<KsImage> imageList = nativeAd.getImageList();
        if (imageList == null || imageList.isEmpty()) {
            return;
        }

        // Only positions 0 to 2 have a slot, so images after the third are ignored. A null or
        // invalid entry is skipped and leaves its slot empty; later images do not shift left.
        for (int i = 0; i < imageList.size(); ++i) {
            KsImage image = nativeAd.getImageList().get(i);
            if (image == null || !image.isValid()) {
                continue;
            }
            if (i == 0) {
                Glide.with(this).load(image.getImageUrl()).into(mIvLeft);
            } else if (i == 1) {
                Glide.with(this).load(image.getImageUrl()).into(mIvMid);
            } else if (i == 2) {
                Glide.with(this).load(image.getImageUrl()).into(mIvRight);
            }
        }
    }

    private void showSingleImage(KsNativeAd nativeAd) {
        // Made visible even when no usable first image exists.
        mIvAd.setVisibility(View.VISIBLE);
        if (nativeAd.getImageList() == null || nativeAd.getImageList().isEmpty()) {
            return;
        }
        // Only the first image of the list is shown.
        KsImage image = nativeAd.getImageList().get(0);
        if (image == null || !image.isValid()) {
            return;
        }
        Glide.with(this).load(image.getImageUrl()).into(mIvAd);

    }

    private void showVideo(KsNativeAd nativeAd) {
        mVideoContainer.setVisibility(View.VISIBLE);
        // The SDK builds the player view, and it is added to the container next to any children
        // already there.
        View videoView = nativeAd.getVideoView(this, false);
        mVideoContainer.addView(videoView);
    }

    /**
     * Does nothing when either argument is null. FLAG_ACTIVITY_NEW_TASK is added because Android
     * requires it to start an activity from a non-Activity context. The ad is queued before the
     * launch so that onCreate can find it, and a "start_ad" event with the ad key and page "ks" is
     * logged.
     */
    public static void start(Context context, CachedAd adBean) {
        if (null == context || null == adBean) {
            return;
        }
        Intent intent = new Intent(context, KsInterstitialActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        sAdBeanList.add(adBean);
        JSONObject properties = new JSONObject();
        try {
            JsonUtils.put(properties, "key", adBean.adKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        JsonUtils.put(properties, "page", "ks");
        LogUtils.logEvent("alert", "start_ad", properties);
        ActivityLauncher.launch(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ks_interstitial);

        try {
            // remove(0) throws on an empty queue. The catch leaves mAdBean null, so the check
            // below finishes the activity.
            mAdBean = sAdBeanList.remove(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An ad of any other holder type still reaches initView and initAd, which then render
        // nothing.
        if (mAdBean != null && mAdBean.ad != null) {
            if (mAdBean.ad instanceof KsNativeAdHolder) {
                mKsNativeBean = (KsNativeAdHolder) mAdBean.ad;
            }

        } else {
            finish();
            return;
        }

        initView();
        initAd();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // isFinishing limits the callback to the pause that ends this screen, such as after the
        // close button. Pauses while the screen stays open do not trigger it.
        if (isFinishing()) {
            try {
                if (null != mAdBean.callback) {
                    mAdBean.callback.g();
                }
            } catch (Exception ignore) {
            }
        }
    }
}
