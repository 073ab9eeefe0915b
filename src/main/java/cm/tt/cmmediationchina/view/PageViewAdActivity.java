/*
 * Shows a queued CachedAd inside a container through the MediationManager from ServiceLocator,
 * with a countdown that becomes a close control. start() queues the ad and launches the activity.
 * onCreate takes the ad, shows it, finishes when the manager reports a close, and starts a timer
 * whose callback counts down in tv_time. Back presses are ignored, so the X and the ad's own close
 * are the ways out.
 */
package cm.tt.cmmediationchina.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cm.lib.AppHolder;
import cm.lib.core.api.CountdownTimer;
import cm.logic.utils.ServiceLocator;
import cm.tt.cmmediationchina.MediationFactory;
import cm.tt.cmmediationchina.R;
import cm.tt.cmmediationchina.ads.ActivityLauncher;
import cm.tt.cmmediationchina.core.bean.CachedAd;
import cm.tt.cmmediationchina.core.impl.MediationListenerAdapter;
import cm.tt.cmmediationchina.core.im.MediationManager;
import cm.tt.cmmediationchina.core.api.AdCallback;
import cm.tt.cmmediationchina.core.api.IMediationConfig;

import java.util.ArrayList;
import java.util.List;

public class PageViewAdActivity extends AppCompatActivity {

    /**
     * Seconds left before the close control appears, lowered once per timer callback.
     */
    int startTime = 3;
    private CachedAd mAdBean;
    private CountdownTimer mIcmTimer;
    private static List<CachedAd> sAdBeanList = new ArrayList<>();

    private void updateCountdown(TextView tvTime, long unused) {
        // The value is lowered before the test. Starting from 3, the callbacks show 2, 1 and 0,
        // and the fourth one reaches -1, which shows X, stops the timer and makes the text
        // clickable.
        if(--startTime < 0){
            tvTime.setText("X");
            mIcmTimer.cancel();
            tvTime.setOnClickListener(this::onCloseClicked);
        } else {
            tvTime.setText(String.valueOf(startTime));
        }
    }

    public static boolean start(Context context, CachedAd adBean) {
        try {
            if (null == context || null == adBean || null == adBean.ad) {
                return false;
            }
            Intent intent = new Intent(context, PageViewAdActivity.class);
            if ( !(context instanceof Activity) ) {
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
        setContentView(R.layout.activity_page_ad_view);

        try {
            mAdBean = sAdBeanList.remove(0);
        } catch (Exception ignore) {
        }

        if(mAdBean == null || mAdBean.ad == null){
            finish();
            return;
        }

        FrameLayout pageAdLayout = findViewById(R.id.fl_container);
        MediationManager mm = (MediationManager) ServiceLocator.getMediationManager();
        mm.showInContainer(mAdBean, pageAdLayout, null);
        // The listener is added after the ad is shown and finishes on any onAdClosed without
        // checking which ad closed.
        mm.addListener(this, new MediationListenerAdapter(){
            @Override
            public void onAdClosed(IMediationConfig config, Object value) {
                finish();
            }
        });

        TextView tvTime = findViewById(R.id.tv_time);

        mIcmTimer = AppHolder.getInstance().createInstance(CountdownTimer.class);
        mIcmTimer.start(1000, 1000, unused -> updateCountdown(tvTime, unused));

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try{
            if(null != mIcmTimer){
                mIcmTimer.cancel();
            }
            // A null mAdBean throws here after the timer is cancelled, and the exception is only
            // printed.
            MediationFactory.getInstance().createInstance(cm.tt.cmmediationchina.core.api.MediationManager.class).releaseShownAds(mAdBean.adKey);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void onCloseClicked(View view) {

        if (null != mAdBean) {
            AdCallback callback = mAdBean.callback;
            if (null != callback) {
                // Reached only from the X; the callback runs before finish() is requested.
                callback.g();
            }
        }
        finish();
    }

    @Override
    public void onBackPressed() {

    }
}
