/*
 * Hosts an interstitial shown by the ad's own network. start queues the CachedAd and launches the
 * activity. onCreate takes the oldest queued ad and finds the platform manager for the ad item's
 * platform through the located mediation manager. It calls showAdInActivity with itself and
 * registers to finish when onAdClosed reports this ad's key. onDestroy releases shown ads for the
 * key, and the back key is ignored, so the ad's close event drives finishing.
 */
package cm.tt.cmmediationchina.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import cm.logic.utils.ServiceLocator;
import cm.tt.cmmediationchina.MediationFactory;
import cm.tt.cmmediationchina.core.bean.CachedAd;
import cm.tt.cmmediationchina.core.impl.MediationListenerAdapter;
import cm.tt.cmmediationchina.core.api.AdPlatformManager;
import cm.tt.cmmediationchina.core.api.IMediationConfig;
import cm.tt.cmmediationchina.core.api.MediationManager;
import cm.tt.cmmediationchina.ads.ActivityLauncher;

import java.util.ArrayList;
import java.util.List;

/**
 * 插屏广告的透明activity
 */
public class InterstitialTransparentAdActivity extends AppCompatActivity {
    /**
     * Holds ads from start until onCreate, first in, first out; each onCreate takes the head.
     */
    private static List<CachedAd> sAdBeanList = new ArrayList<>();

    private CachedAd mAdBean;

    public static boolean start(Context context, CachedAd adBean) {
        try {
            if (context == null || adBean == null || adBean.ad == null) {
                return false;
            }
            Intent intent = new Intent(context, InterstitialTransparentAdActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            sAdBeanList.add(adBean);
            ActivityLauncher.launch(context, intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            sAdBeanList.remove(adBean);
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // An empty queue makes remove(0) throw; the exception is swallowed and the null check
            // below closes the activity.
            mAdBean = sAdBeanList.remove(0);
        } catch (Exception e) {

        }
        if (mAdBean == null || mAdBean.ad == null) {
            finish();
            return;
        }

        // The cast requires the located manager to be core.im.MediationManager; any other
        // implementation throws ClassCastException here.
        cm.tt.cmmediationchina.core.im.MediationManager mediationMgr = (cm.tt.cmmediationchina.core.im.MediationManager) ServiceLocator.getMediationManager();
        // The network is chosen by the ad item's platform (getPlatform). With no manager for it, the
        // activity closes without showing.
        AdPlatformManager platformMgr = mediationMgr.getPlatform(mAdBean.adItem.getPlatform());
        if (platformMgr == null) {
            finish();
            return;
        }

        platformMgr.showAdInActivity(mAdBean, this);
        mediationMgr.addListener(this, new MediationListenerAdapter() {

            @Override
            public void onAdClosed(IMediationConfig scene, Object obj) {
                // The listener hears every key's events, so only a close whose config key equals
                // this ad's key finishes the activity.
                if (TextUtils.equals(scene.getAdKey(), mAdBean.getAdKey())) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Runs however the activity ended. The try also absorbs the early-finish path, where
            // mAdBean is null.
            MediationFactory.getInstance().createInstance(MediationManager.class).releaseShownAds(mAdBean.adKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 屏蔽返回键
    @Override
    public void onBackPressed() {
    }
}
