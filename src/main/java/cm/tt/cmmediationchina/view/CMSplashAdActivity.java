/*
 * Hosts a splash ad for a given platform manager. start pushes the CachedAd and its
 * AdPlatformManager onto two parallel static lists and launches the activity. onCreate pops the
 * head of each list and registers a mediation listener that finishes on onAdClosed for this ad's
 * key. It then posts a task that asks the manager to show the splash in the container, finishing
 * at once if the manager declines.
 */
package cm.tt.cmmediationchina.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import cm.lib.tool.CMBaseActivity;
import cm.tt.cmmediationchina.MediationFactory;
import cm.tt.cmmediationchina.R;
import cm.tt.cmmediationchina.core.bean.CachedAd;
import cm.tt.cmmediationchina.core.impl.MediationListenerAdapter;
import cm.tt.cmmediationchina.core.api.AdPlatformManager;
import cm.tt.cmmediationchina.core.api.IMediationConfig;
import cm.tt.cmmediationchina.core.api.MediationManager;
import cm.tt.cmmediationchina.ads.ActivityLauncher;
import cm.tt.cmmediationchina.ads.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class CMSplashAdActivity extends CMBaseActivity {
    /**
     * The two lists stay paired by index: start appends to both and onCreate removes index 0 from
     * both, so the nth queued ad goes with the nth manager.
     */
    private static List<CachedAd> sAdBeanList = new ArrayList<>();
    private static List<AdPlatformManager> sIAdPlatformMgrList = new ArrayList<>();

    private String mAdKey;
    private CachedAd adBean;

    private void showSplashAd(AdPlatformManager iAdPlatformMgr, ViewGroup container) {
        boolean bShowResult = iAdPlatformMgr.showSplash(adBean, container);
        if (!bShowResult) {
            finish();
        }
    }

    public static boolean start(Context context, CachedAd adBean, AdPlatformManager iAdPlatformMgr) {
        if (context == null || adBean == null || iAdPlatformMgr == null) {
            return false;
        }
        try {
            sAdBeanList.add(adBean);
            sIAdPlatformMgrList.add(iAdPlatformMgr);

            Intent intent = new Intent(context, CMSplashAdActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            ActivityLauncher.launch(context, intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // On a launch failure, the entries just added are removed. lastIndexOf finds the
            // newest copy, so an earlier queued copy of the same object stays for its own
            // activity.
            int adIndex = sAdBeanList.lastIndexOf(adBean);
            if (adIndex >= 0) {
                sAdBeanList.remove(adIndex);
            }
            int mgrIndex = sIAdPlatformMgrList.lastIndexOf(iAdPlatformMgr);
            if (mgrIndex >= 0) {
                sIAdPlatformMgrList.remove(mgrIndex);
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cm_splash);

        // If either list is empty there is nothing to pair, so the activity closes before the
        // remove(0) calls below, which would otherwise throw.
        if (CollectionUtils.isNullOrEmpty(sAdBeanList) ||
                CollectionUtils.isNullOrEmpty(sIAdPlatformMgrList) ) {
            finish();
            return;
        }

        adBean = sAdBeanList.remove(0);
        // The listener hears events for every ad key, so only a close whose config key equals this
        // ad's key ends the activity.
        MediationFactory.getInstance().createInstance(MediationManager.class).addListener(this, new MediationListenerAdapter(){
            @Override
            public void onAdClicked(IMediationConfig scene, Object obj) {

                super.onAdClicked(scene, obj);
            }

            @Override
            public void onAdClosed(IMediationConfig scene, Object obj) {
                super.onAdClosed(scene, obj);
                if(TextUtils.equals(adBean.adKey, scene.getAdKey())) {
                    finish();
                }
            }
        });


        AdPlatformManager iAdPlatformMgr = sIAdPlatformMgrList.remove(0);


        // post runs showSplashAd on the main thread after onCreate has returned and the content
        // view is in place, not during onCreate itself.
        ViewGroup container = (ViewGroup) findViewById(R.id.container);
        if (container != null) {
            container.post(() -> {
                showSplashAd(iAdPlatformMgr, container);
            });
        }
    }
}
