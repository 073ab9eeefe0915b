/*
 * Full-screen host for a cached vertical video ad. start launches it, and onCreate takes the ad
 * from the static sAdBean slot and shows it in a plain FrameLayout through the mediation manager.
 * The screen finishes on a close event for the same ad key.
 */
package cm.tt.cmmediationchina.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import cm.logic.utils.ServiceLocator;
import cm.tt.cmmediationchina.ads.ActivityLauncher;
import cm.tt.cmmediationchina.core.api.IMediationConfig;
import cm.tt.cmmediationchina.core.bean.CachedAd;
import cm.tt.cmmediationchina.core.impl.MediationListenerAdapter;
import cm.tt.cmmediationchina.core.im.MediationManager;

/**
 * Shows a native vertical video ad full screen. The network sets sAdBean before start(); the ad
 * closes with back.
 */
public class TTNativeVerticalVideoActivity extends AppCompatActivity {
    /**
     * Static handoff slot: it must be set before start, and onCreate clears it on read so a later
     * launch cannot show the same ad again.
     */
    public static CachedAd sAdBean;

    private CachedAd mAdBean;

    public static void start(Context context) {
        Intent intent = new Intent(context, TTNativeVerticalVideoActivity.class);
        if (!(context instanceof Activity)) {
            // A non-activity context has no task to join, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ActivityLauncher.launch(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdBean = sAdBean;
        sAdBean = null;
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        MediationManager mm = (MediationManager) ServiceLocator.getMediationManager();
        // A missing ad or a failed show closes the screen at once, before any listener is added.
        if (mAdBean == null || !mm.showInContainer(mAdBean, container, null)) {
            finish();
            return;
        }
        mm.addListener(this, new MediationListenerAdapter() {
            @Override
            public void onAdClosed(IMediationConfig config, Object value) {
                // Close events can arrive for any ad, so only one whose key matches this screen's
                // ad finishes it.
                if (TextUtils.equals(config.getAdKey(), mAdBean.getAdKey())) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super finishes the activity, and this also reports the close to the ad's own callback.
        if (mAdBean != null && mAdBean.callback != null) {
            mAdBean.callback.onAdClose();
        }
    }
}
