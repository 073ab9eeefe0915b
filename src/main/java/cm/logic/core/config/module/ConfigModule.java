package cm.logic.core.config.module;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import cm.lib.AppHolder;
import cm.lib.core.api.CoreService;
import cm.lib.core.api.HttpClient;
import cm.lib.utils.MmkvUtils;
import cm.logic.track.step.StepRecorder;
import cm.logic.utils.AppConfig;
import cm.logic.utils.ServiceLocator;
import cm.tt.cmmediationchina.MediationFactory;
import cm.tt.cmmediationchina.core.api.MediationManager;
import cm.tt.cmmediationchina.core.api.StringConfigProvider;

/**
 * The cloud config (/api/v7/config): init fetches it in the background and keeps the last one
 * received (an answer's "data" part) in storage; getConfig gives that copy, empty before the first
 * answer. The kept copy and each new one hand their ad part to the mediation.
 */
public interface ConfigModule extends CoreService {
    void init(int state, int count);

    JSONObject getConfig();

    /** The splash screen's step, for the start funnel (StepRecorder). */
    void recordStep(int step);

    /** The splash settings of the cloud config ("splash"); before the first answer: ask, no caps, stay. */
    boolean isPermissionEnabled();

    /** Launches that may ask for permissions; 0 is no cap. */
    int getMaxPermissionCount();

    /** Launches that may show the policy dialog; 0 is no cap. */
    int getPolicyMaxCount();

    boolean shouldExitOnRefuse();

    class Impl implements ConfigModule {
        private static final String KEY = "cloud_config";

        @Override
        public void init(int state, int count) {
            apply(getConfig());
            Map<String, String> params = new HashMap<>();
            params.put("state", String.valueOf(state));
            params.put("count", String.valueOf(count));
            AppHolder.getInstance().createInstance(HttpClient.class).request(AppConfig.getConfigUrl(), params, null, null,
                    (url, headers, tag, result) -> {
                        if (result.isSuccess()) {
                            try {
                                JSONObject response = new JSONObject(result.text());
                                JSONObject config = response.optJSONObject("data") != null ? response.getJSONObject("data") : response;
                                MmkvUtils.putString(KEY, config.toString());
                                apply(config);
                            } catch (JSONException ignore) {
                            }
                        }
                    });
        }

        /** The mediation reads its ad config, then release() starts the ad networks it names. */
        static void apply(JSONObject config) {
            JSONObject data = config.optJSONObject("data");
            JSONObject ads = (data != null ? data : config).optJSONObject("mediation");
            if (ads == null) {
                return;
            }
            MediationFactory.getInstance().createInstance(StringConfigProvider.class).Deserialization(ads);
            MediationManager manager = ServiceLocator.getMediationManager();
            manager.Deserialization(ads);
            manager.initSdks();
        }

        @Override
        public void recordStep(int step) {
            cm.logic.AppHolder.getInstance().createInstance(StepRecorder.class).recordStep(step);
        }

        private JSONObject splash() {
            JSONObject splash = getConfig().optJSONObject("splash");
            return splash != null ? splash : new JSONObject();
        }

        @Override
        public boolean isPermissionEnabled() {
            return splash().optBoolean("permission_enabled", true);
        }

        @Override
        public int getMaxPermissionCount() {
            return splash().optInt("max_permission_count", 0);
        }

        @Override
        public int getPolicyMaxCount() {
            return splash().optInt("policy_max_count", 0);
        }

        @Override
        public boolean shouldExitOnRefuse() {
            return splash().optBoolean("exit_on_refuse", false);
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
