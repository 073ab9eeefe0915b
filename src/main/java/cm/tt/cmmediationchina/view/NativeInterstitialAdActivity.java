/*
 * Shows one queued CachedAd full screen and picks how to build and attach the ad view from the
 * holder type it carries. start() appends to a static queue and launches the activity. showAdView
 * runs from onCreate and again from onNewIntent; it takes the oldest entry, logs it and binds it.
 * The close button, back and a home or recent-apps broadcast all finish the screen and go through
 * callBack, whose mHasBack flag lets the ad's callback g() run at most once. onDestroy unregisters
 * the receiver and asks the MediationManager to release the shown ad.
 */
package cm.tt.cmmediationchina.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.appcompat.app.AppCompatActivity;

import cm.lib.utils.JsonUtils;
import cm.lib.utils.LogUtils;
import cm.tt.cmmediationchina.MediationFactory;
import cm.tt.cmmediationchina.R;
import cm.tt.cmmediationchina.ads.AdSdkHelper;
import cm.tt.cmmediationchina.ads.AdViewUtils;
import cm.tt.cmmediationchina.ads.ActivityLauncher;
import cm.tt.cmmediationchina.ads.GdtAdHelper;
import cm.tt.cmmediationchina.core.bean.AdRequestParams;
import cm.tt.cmmediationchina.core.bean.CachedAd;
import cm.tt.cmmediationchina.core.bean.GdtNativeAdHolder;
import cm.tt.cmmediationchina.core.bean.KsFeedAdHolder;
import cm.tt.cmmediationchina.core.bean.KsNativeAdHolder;
import cm.tt.cmmediationchina.core.bean.TTExpressAdHolder;
import cm.tt.cmmediationchina.core.api.MediationManager;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NativeInterstitialAdActivity extends AppCompatActivity {

    private ViewStub mVs;
    private CachedAd mAdBean;
    /**
     * Set by the first callBack call, so the later close paths skip the callback.
     */
    private boolean mHasBack = false;

    /**
     * Queue shared between start() and showAdView; the CachedAd travels here rather than in the
     * Intent.
     */
    private static List<CachedAd> sAdBeanList = new ArrayList<>();

    private void onCloseClicked(View v){
        // finish() only schedules teardown, so callBack still runs here before the activity is
        // destroyed.
        finish();
        callBack();
    }

    private void callBack(){
        if(mHasBack){
            return;
        }
        mHasBack = true;
        try{
            // A null mAdBean makes this throw, and the catch ignores it. mHasBack is already true
            // by then, so no later path retries.
            if(null != mAdBean.callback){
                mAdBean.callback.g();
            }
        } catch (Exception ignore){
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes the activity.
        super.onBackPressed();
        callBack();
    }

    private void registerHomeReceiver(){
        try{
            IntentFilter filter = new IntentFilter();
            // The system sends this broadcast when system dialogs should close, which includes
            // pressing Home or opening recent apps. The receiver tells these apart by the "reason"
            // extra.
            filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            registerReceiver(mReceiver, filter);
        } catch (AssertionError ignore){
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            if (TextUtils.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS, intent.getAction())) {
                String reason = intent.getStringExtra("reason");
                // Only these two reasons close the ad; other dialog-closing events are ignored.
                if (TextUtils.equals(reason, "homekey")
                        || TextUtils.equals(reason, "recentapps")) {
                    finish();
                    callBack();
                }
            }
        }
    };

    /**
     * Sets a white status bar. On API 23 and above, the light-status-bar flag is OR-ed into the
     * existing flags, so the other bits stay set and the icons are drawn dark on the white bar.
     */
    private void setLightStatusBar(){
        getWindow().setStatusBarColor(Color.WHITE);
        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= 23) {
            int flags = decorView.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(flags);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_interstitial);
        setLightStatusBar();

        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClicked);
        mVs = findViewById(R.id.view_stub_full);
        showAdView();
        // Runs after showAdView. If showAdView finished the activity for lack of an ad, the
        // receiver is still registered, and onDestroy removes it.
        registerHomeReceiver();
    }
    private void showAdView() {
        try {
            // An empty queue throws here. The ignored exception leaves mAdBean as it was, which is
            // null on the first run.
            mAdBean = sAdBeanList.remove(0);
        } catch (Exception ignore) {
        }
        if (mAdBean != null && mAdBean.ad != null) {
            //记录广告日志
            JSONObject properties = new JSONObject();
            JsonUtils.put(properties, "key", mAdBean.adKey);
            JsonUtils.put(properties, "page", "native");
            LogUtils.logEvent("alert", "show_ad", properties);
            try {
                // Each holder type gets its view from its own SDK object and binds it with the
                // mask through AdViewUtils. TTExpressAdHolder and GdtNativeAdHolder go into
                // fl_gdt_container; TTNativeExpressAd and both Ks holders go into
                // fl_native_container. AdRequestParams is shown by its platform manager and puts
                // nothing in this layout. Any exception while binding is swallowed, which leaves
                // the screen without an ad.
                if (mAdBean.ad instanceof TTExpressAdHolder) {
                    AdViewUtils.bindMaskView(((TTExpressAdHolder) mAdBean.ad).expressAd.getExpressAdView(), (ViewGroup) findViewById(R.id.fl_gdt_container), mAdBean);
                } else if (mAdBean.ad instanceof TTNativeExpressAd) {
                    AdViewUtils.bindMaskView(((TTNativeExpressAd) mAdBean.ad).getExpressAdView(), (ViewGroup) findViewById(R.id.fl_native_container), mAdBean);
                } else if (mAdBean.ad instanceof GdtNativeAdHolder) {
                    AdViewUtils.bindMaskView(GdtAdHelper.createNativeView(this, ((GdtNativeAdHolder) mAdBean.ad).nativeAd, R.layout.layout_gdt_interstitial, false),
                            (ViewGroup) findViewById(R.id.fl_gdt_container), mAdBean);
                } else if (mAdBean.ad instanceof KsFeedAdHolder) {
                    AdViewUtils.bindMaskView(((KsFeedAdHolder) mAdBean.ad).feedAd.getFeedView(this),
                            (ViewGroup) findViewById(R.id.fl_native_container), mAdBean);
                } else if (mAdBean.ad instanceof KsNativeAdHolder) {
                    AdViewUtils.bindMaskView(AdSdkHelper.createKsNativeView(this, (KsNativeAdHolder) mAdBean.ad, null),
                            (ViewGroup) findViewById(R.id.fl_native_container), mAdBean);
                } else if (mAdBean.ad instanceof AdRequestParams) {
                    ((AdRequestParams) mAdBean.ad).getPlatformManager().showAd();
                }
            } catch (Exception ignore) {
            }
        } else {
            finish();
        }
    }

    /**
     * Returns false without queuing when the context, the bean or its ad is null. If logging or
     * the launch throws, the ad is taken back out of the queue, so a later activity does not pick
     * up an ad that never got a screen, and false is returned.
     */
    public static boolean start(Context context, CachedAd adBean) {
        try {
            if (null == context || null == adBean || null == adBean.ad) {
                return false;
            }
            Intent intent = new Intent(context, NativeInterstitialAdActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            sAdBeanList.add(adBean);
            JSONObject properties = new JSONObject();
            JsonUtils.put(properties, "key", adBean.adKey);
            JsonUtils.put(properties, "page", "native");
            LogUtils.logEvent("alert", "start_ad", properties);
            ActivityLauncher.launch(context, intent);
        } catch (Exception e) {
            e.printStackTrace();
            sAdBeanList.remove(adBean);
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(mReceiver);
            // If unregistering throws, releaseShownAds is skipped. A null mAdBean also lands in the
            // catch.
            MediationFactory.getInstance().createInstance(MediationManager.class).releaseShownAds(mAdBean.adKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs when an intent reaches an instance that is already running, so the next queued ad
        // is taken and bound into the same screen.
        showAdView();
    }
}
