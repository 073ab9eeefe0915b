/*
 * Registers one listener with the mediation manager that turns ad impression, click, close and
 * reward callbacks into flat string maps and sends them to AdLogService. A static flag makes
 * initAdEvents run its registration only once, so repeated calls do not add duplicate listeners.
 */
package cm.logic.utils;

import cm.logic.core.log.AdLogService;
import cm.tt.cmmediationchina.core.impl.MediationListenerAdapter;
import cm.tt.cmmediationchina.core.api.AdInfo;
import cm.tt.cmmediationchina.core.api.AdPoint;
import cm.tt.cmmediationchina.core.api.IMediationConfig;

import java.util.HashMap;
import java.util.Map;

public class AdEventReporter {
    /**
     * Process-wide guard that is not synchronized. Once it is true, any further initAdEvents call
     * returns at once.
     */
    private static boolean initialized = false;

    public static void initAdEvents() {
        if (initialized) {
            return;
        }
        initialized = true;
        ServiceLocator.getMediationManager().addListener(new MediationListenerAdapter() {
            @Override
            public void onAdImpression(IMediationConfig adConfig, AdInfo adInfo, AdPoint point, Object data) {
                reportAdEvent(adConfig, adInfo, point,"impression" );
            }

            @Override
            public void onAdClicked(IMediationConfig adConfig, AdInfo adInfo, AdPoint point, Object data) {
                reportAdEvent(adConfig, adInfo, point,"clicked" );
            }

            @Override
            public void onAdClosed(IMediationConfig adConfig, AdInfo adInfo, AdPoint point, Object data) {
                reportAdEvent(adConfig, adInfo, point,"close" );
            }

            @Override
            public void onAdReward(IMediationConfig adConfig, AdInfo adInfo, AdPoint point, Object data) {
                reportAdEvent(adConfig, adInfo, point,"reward" );
            }
        });
    }

    /**
     * Skips ads whose info has action reporting disabled. Every value is stored as text: ad_layer
     * comes from the point's y, ad_x from its x, and time is the current epoch milliseconds. The
     * fourth callback argument is not used.
     */
    private static void reportAdEvent(IMediationConfig adConfig, AdInfo adInfo, AdPoint point, String action) {
        if (!adInfo.isActionEnabled()) {
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("ad_key", adConfig.getAdKey());
        param.put("ad_id", adInfo.getAdId());
        param.put("ad_action", action);
        param.put("ad_type", adInfo.getAdType());
        param.put("ad_layer", point.getY() + "");
        param.put("ad_x", point.getX() + "");
        param.put("time", System.currentTimeMillis() + "");

        ServiceLocator.getService(AdLogService.class).report(param);
    }
}
