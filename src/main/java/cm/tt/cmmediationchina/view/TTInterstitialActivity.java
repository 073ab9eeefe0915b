/*
 * Hosts an interstitial that TTNativeExpressAd draws over this activity. start() queues the
 * CachedAd and launches the activity. onCreate takes it and shows it only when it is an
 * AdRequestParams whose data is a TTNativeExpressAd; in every other case it finishes at once. A
 * MediationManager listener finishes the activity when the close for this ad key arrives. On
 * finishing, onPause calls the ad's callback g(), and onDestroy releases the shown ad by key.
 */
package cm.tt.cmmediationchina.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import cm.tt.cmmediationchina.MediationFactory;
import cm.tt.cmmediationchina.R;
import cm.tt.cmmediationchina.ads.ActivityLauncher;
import cm.tt.cmmediationchina.ads.CollectionUtils;
import cm.tt.cmmediationchina.core.bean.AdRequestParams;
import cm.tt.cmmediationchina.core.bean.CachedAd;
import cm.tt.cmmediationchina.core.impl.MediationListenerAdapter;
import cm.tt.cmmediationchina.core.api.AdCallback;
import cm.tt.cmmediationchina.core.api.AdPlatformManager;
import cm.tt.cmmediationchina.core.api.IMediationConfig;
import cm.tt.cmmediationchina.core.api.MediationManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;

public class TTInterstitialActivity extends AppCompatActivity {

    private ImageView mCloseImageView;
    private CachedAd mAdBean;
    private RequestManager mRequestManager;
    private AdPlatformManager mAdPlatformMgr;
    private AdCallback mListener;//广告相关回调
    private MediationListenerAdapter mMediationMgrListener;
    /**
     * Queue between start() and onCreate; the oldest entry is taken first.
     */
    private static ArrayList<CachedAd> sAdBeanList = new ArrayList<>();
    boolean mHasShowDownloadActive = false;//是否已经展示了下载的dialog
    private View mDislikeView;//不喜欢按钮展示
    private String mAdKey;
    private ImageView mAdImageView;
    private ViewGroup mRootView = null;
    /**
     * 启动插全广告
     *
     * @param context
     * @param adBean
     */
    public static boolean start(Context context, CachedAd adBean) {
        // Returns false and queues nothing for a null context, bean or ad. NEW_TASK is added
        // because a non-Activity context needs it to start an activity. If the launch throws, the
        // ad is removed again, so a later launch cannot take it.
        try {
            if (null == context || null == adBean || null == adBean.ad) {
                return false;
            }
            Intent intent = new Intent(context, TTInterstitialActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            sAdBeanList.add(adBean);
            ActivityLauncher.launch(context, intent);
        } catch (Exception e) {
            e.printStackTrace();
            sAdBeanList.remove(adBean);
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tt_interstitial);
        boolean isShow = false;
        // An empty queue means there is nothing to show, so isShow stays false and the activity
        // finishes.
        if (!CollectionUtils.isNullOrEmpty(sAdBeanList)) {
            mAdBean = sAdBeanList.remove(0);
            mRequestManager = Glide.with(this);
            MediationManager mediationManager = MediationFactory.getInstance().createInstance(MediationManager.class);
            if (mAdBean != null) {
                mAdKey = mAdBean.adKey;
                Object object = mAdBean.getAd();
                if (object instanceof AdRequestParams) {
                    AdRequestParams params = (AdRequestParams) object;
                    mAdPlatformMgr = params.getPlatformManager();
                    mListener = params.getCallback();
                    Object data = params.getData();
                    if(data instanceof TTNativeExpressAd){
                        TTNativeExpressAd expressAd = (TTNativeExpressAd) data;
                        // The SDK shows the ad on top of this activity, which only serves as its
                        // host.
                        expressAd.showInteractionExpressAd(this);
                        mMediationMgrListener = new MediationListenerAdapter() {
                            @Override
                            public void onAdClosed(IMediationConfig config, Object value) {
                                super.onAdClosed(config, value);
                                // The manager reports closes for other ads too, so only a matching
                                // key finishes this screen. The listener removes itself first, so
                                // it acts only once.
                                if(TextUtils.equals(mAdBean.adKey, config.getAdKey())){
                                    mediationManager.removeListener(this);
                                    finish();
                                }
                            }
                        };
                        mediationManager.addListener(this, mMediationMgrListener);
                        isShow = true;
                    }
                }
            }
        }
        // Every path that did not reach showInteractionExpressAd finishes here, including a null
        // bean and data of another type.
        if (!isShow) {
            finish();
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mAdKey is set only after an ad was dequeued, so an early finish skips releaseShownAds.
        if(!TextUtils.isEmpty(mAdKey)){
            MediationFactory.getInstance().createInstance(MediationManager.class).releaseShownAds(mAdKey);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The callback runs only on the pause that ends the activity, such as after the close
        // listener calls finish().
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
