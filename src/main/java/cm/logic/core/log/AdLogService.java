/*
 * Copies a flat string map of ad parameters into a JSON object. It then logs that object as an
 * event with first key "ad" and the ad_action parameter as the second key.
 */
package cm.logic.core.log;

import org.json.JSONObject;

import java.util.Map;

import cm.lib.core.api.CoreService;
import cm.lib.utils.JsonUtils;
import cm.lib.utils.LogUtils;

/**
 * Reports ad events (AdEventReporter) to the log server.
 */
public interface AdLogService extends CoreService {
    void report(Map<String, String> params);

    class Impl implements AdLogService {
        @Override
        public void report(Map<String, String> params) {
            JSONObject data = new JSONObject();
            for (Map.Entry<String, String> param : params.entrySet()) {
                JsonUtils.put(data, param.getKey(), param.getValue());
            }
            // A missing ad_action gives a null second key. The action also stays inside data.
            LogUtils.logEvent("ad", params.get("ad_action"), data);
        }
    }
}
