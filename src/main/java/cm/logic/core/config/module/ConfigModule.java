package cm.logic.core.config.module;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import cm.lib.AppHolder;
import cm.lib.core.api.CoreService;
import cm.lib.core.api.HttpClient;
import cm.lib.utils.MmkvUtils;
import cm.logic.utils.AppConfig;

/**
 * The cloud config (/api/v7/config): init fetches it in the background and keeps the last one
 * received in storage; getConfig gives that copy, empty before the first answer.
 */
public interface ConfigModule extends CoreService {
    void init(int state, int count);

    JSONObject getConfig();

    class Impl implements ConfigModule {
        private static final String KEY = "cloud_config";

        @Override
        public void init(int state, int count) {
            Map<String, String> params = new HashMap<>();
            params.put("state", String.valueOf(state));
            params.put("count", String.valueOf(count));
            AppHolder.getInstance().createInstance(HttpClient.class).request(AppConfig.getConfigUrl(), params, null, null,
                    (url, headers, tag, result) -> {
                        if (result.isSuccess()) {
                            try {
                                MmkvUtils.putString(KEY, new JSONObject(result.text()).toString());
                            } catch (JSONException ignore) {
                            }
                        }
                    });
        }

        @Override
        public JSONObject getConfig() {
            try {
                return new JSONObject(MmkvUtils.getString(KEY, "{}"));
            } catch (JSONException e) {
                return new JSONObject();
            }
        }
    }
}
