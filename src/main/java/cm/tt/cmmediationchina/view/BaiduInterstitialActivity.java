/*
 * Shows a Baidu custom-native ad as a full-screen interstitial. start queues the CachedAd in a
 * static list, logs the launch and starts the activity. onCreate takes the oldest queued ad, binds
 * the close button and logs the show. It then asks the Baidu platform manager to render the ad
 * into its container with the interstitial layout. When the activity is finishing, onPause reports
 * onAdClosed to the CachedAd's callback.
 */
package cm.tt.cmmediationchina.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import cm.lib.utils.JsonUtils;
import cm.lib.utils.LogUtils;
import cm.tt.cmmediationchina.MediationFactory;
import cm.tt.cmmediationchina.R;
import cm.tt.cmmediationchina.core.bean.AdRequestParams;
import cm.tt.cmmediationchina.core.bean.CachedAd;
import cm.tt.cmmediationchina.core.impl.BaiduAdapter;
import cm.tt.cmmediationchina.core.api.AdCallback;
import cm.tt.cmmediationchina.core.api.AdPlatformManager;
import cm.tt.cmmediationchina.core.api.IMediationConfig;
import cm.tt.cmmediationchina.ads.ActivityLauncher;
import cm.tt.cmmediationchina.ads.BaiduAds;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BaiduInterstitialActivity extends AppCompatActivity {

    /**
     * Hands ads from start to onCreate first in, first out: each start appends one ad and each
     * onCreate removes the head, so ads show in launch order. Being static, it lives as long as
     * the process.
     */
    private static List<CachedAd> sAdBeanList = new ArrayList<>();

    /**
     * Set only when the cached ad's payload is an AdRequestParams; otherwise it stays null.
     */
    AdRequestParams mNativeInfo = null;
    private CachedAd mAdBean;
    private FrameLayout mFlAdContainer;

    /**
     * Acts only when mNativeInfo was set: it then fires the request's own callback, if there is
     * one, and finishes.
     */
    private void onCloseClicked(View v) {
        if (mNativeInfo != null) {
            AdCallback adCallback = mNativeInfo.getCallback();
            if (adCallback != null) {
                adCallback.onAdClosed();
            }
            finish();
        }
    }

    private void initAd() {
        JSONObject jsonObject = new JSONObject();
        try {
            JsonUtils.put(jsonObject, "key", mAdBean.adKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        JsonUtils.put(jsonObject, "page", IMediationConfig.VALUE_STRING_PLATFORM_BAIDU);
        LogUtils.log("alert", "show_ad", jsonObject);
        // Passing BaiduAdapter.class selects which AdPlatformManager implementation the factory
        // returns.
        AdPlatformManager adPlatformManager = MediationFactory.getInstance()
                .createInstance(AdPlatformManager.class, BaiduAdapter.class);

        Bundle bundle = new Bundle();
        // This gives showCustomNative the interstitial layout id under the layout key built for
        // the custom_native type.
        bundle.putInt(BaiduAds.buildLayoutKey(
                IMediationConfig.VALUE_STRING_TYPE_CUSTOM_NATIVE),
                R.layout.layout_baidu_interstitial);
        adPlatformManager.showCustomNative(mAdBean, mFlAdContainer, bundle);
    }

    private void initView() {
        mFlAdContainer = findViewById(R.id.fl_ad_container);
        ImageView ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this::onCloseClicked);
    }

    public static void start(Context context, CachedAd bean) {
        if (context == null || bean == null) {
            return;
        }
        Intent intent = new Intent(context, BaiduInterstitialActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK on
        // Android.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The ad is queued before the launch so it is already there when onCreate runs.
        sAdBeanList.add(bean);
        JSONObject jsonObject = new JSONObject();
        try {
            JsonUtils.put(jsonObject, "key", bean.adKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        JsonUtils.put(jsonObject, "page", IMediationConfig.VALUE_STRING_PLATFORM_BAIDU);
        LogUtils.log("alert", "start_ad", jsonObject);
        ActivityLauncher.launch(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_interstitial);

        try {
            // remove(0) on an empty list throws IndexOutOfBoundsException. It is caught, mAdBean
            // stays null, and the check below finishes the activity.
            mAdBean = sAdBeanList.remove(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mAdBean == null || mAdBean.ad == null) {
            finish();
            return;
        }
        Object data = mAdBean.ad;
        if (data instanceof AdRequestParams) {
            mNativeInfo = (AdRequestParams) data;
        }
        // initView must run before initAd, because initAd passes mFlAdContainer to the manager.
        initView();
        initAd();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isFinishing separates the final pause from a move to the background, so the callback
        // fires only when the activity is going away. The empty catch also covers the early finish
        // in onCreate, where mAdBean is null.
        if (isFinishing()) {
            try {
                if (mAdBean.callback != null) {
                    mAdBean.callback.onAdClosed();
                }
            } catch (Exception e) {
            }
        }
    }
}
