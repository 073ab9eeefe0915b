/*
 * Tracks whether an ad slot was allowed to show, sending each report as a "should2"/"show" event
 * through LogUtils.trackEvent. Both methods send key, result and reason; the detailed one also
 * sends platform, type and error. Every event carries a qid built from the device id and the
 * current time in milliseconds. Two reports from one device in the same millisecond therefore
 * share a qid.
 */
package cm.tt.cmmediationchina.ads;

import cm.lib.utils.AppInfo;
import cm.lib.utils.JsonUtils;
import cm.lib.utils.LogUtils;
import cm.tt.cmmediationchina.MediationFactory;

import org.json.JSONObject;

public class ShowReporter {

    public static void reportShow(String adKey, boolean canShow, String reason) {
        JSONObject event = new JSONObject();
        JsonUtils.put(event, "key", adKey);
        JsonUtils.put(event, "result", canShow);
        JsonUtils.put(event, "reason", reason);
        // The device id is read through MediationFactory.getContext, which is set only after
        // MediationFactory.init has run.
        JsonUtils.put(event, "qid", AppInfo.getDeviceId(MediationFactory.getContext()) + "-" + System.currentTimeMillis());
        LogUtils.trackEvent("should2", "show", event);
    }
    public static void reportShowDetailed(String adKey, boolean canShow, String reason, String platform, String type, String error) {
        JSONObject event = new JSONObject();
        JsonUtils.put(event, "key", adKey);
        JsonUtils.put(event, "result", canShow);
        JsonUtils.put(event, "reason", reason);
        JsonUtils.put(event, "platform", platform);
        JsonUtils.put(event, "type", type);
        JsonUtils.put(event, "error", error);
        JsonUtils.put(event, "qid", AppInfo.getDeviceId(MediationFactory.getContext()) + "-" + System.currentTimeMillis());
        LogUtils.trackEvent("should2", "show", event);
    }
}
