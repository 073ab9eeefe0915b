package cm.tt.cmmediationchina.ads;

import cm.lib.utils.AppInfo;
import cm.lib.utils.JsonUtils;
import cm.lib.utils.LogUtils;
import cm.tt.cmmediationchina.MediationFactory;

import org.json.JSONObject;

public class ShowReporter {

    /**
     * Both methods send a "show" event in the "should2" category.
     */
    public static void reportShow(String adKey, boolean canShow, String reason) {
        JSONObject i = new JSONObject();
        JsonUtils.put(i, "key", adKey);
        JsonUtils.put(i, "result", canShow);
        JsonUtils.put(i, "reason", reason);
        // qid joins the device id and the current millis. Device id "d1" at 1234 ms gives
        // "d1-1234". The context comes from MediationFactory.init.
        JsonUtils.put(i, "qid", AppInfo.getDeviceId(MediationFactory.getContext()) + "-" + System.currentTimeMillis());
        LogUtils.trackEvent("should2", "show", i);
    }
    public static void reportShowDetailed(String adKey, boolean canShow, String reason, String platform, String type, String error) {
        JSONObject i = new JSONObject();
        JsonUtils.put(i, "key", adKey);
        JsonUtils.put(i, "result", canShow);
        JsonUtils.put(i, "reason", reason);
        JsonUtils.put(i, "platform", platform);
        JsonUtils.put(i, "type", type);
        JsonUtils.put(i, "error", error);
        JsonUtils.put(i, "qid", AppInfo.getDeviceId(MediationFactory.getContext()) + "-" + System.currentTimeMillis());
        LogUtils.trackEvent("should2", "show", i);
    }
}
