/*
 * Parses a JSON list of per-platform id entries into a map keyed by platform name, then answers
 * app_id and app_key lookups from the matching entry. Deserialization must run first; before it,
 * every lookup returns null.
 */
package cm.tt.cmmediationchina.core.impl;

import android.text.TextUtils;

import cm.tt.cmmediationchina.core.api.StringConfigProvider;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppIdConfig implements StringConfigProvider {
    private Map<String, JSONObject> idsByPlatform = new HashMap<>();

    @Override
    public void Deserialization(JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-array ids key leaves the map unchanged. Entries from earlier calls are
        // kept, not cleared.
        JSONArray list = json.optJSONArray("ids");
        if (list == null) {
            return;
        }
        for (int index = 0; index < list.length(); index++) {
            try {
                // An element that is not a JSON object throws; the error is printed and that
                // element is skipped.
                JSONObject item = list.getJSONObject(index);
                String platform = item.optString("platform");
                if (!TextUtils.isEmpty(platform)) {
                    // Entries with an empty or absent platform are skipped, and a later entry for
                    // the same platform replaces the earlier one.
                    idsByPlatform.put(platform, item);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getAppId(String platform) {
        return getPlatformValue(platform, "app_id");
    }

    /**
     * key is read from that platform's entry. An unknown platform gives
     * null, and a known platform without the key gives "".
     */
    public String getPlatformValue(String platform, String key) {
        JSONObject jsonObject = idsByPlatform.get(platform);
        if (jsonObject == null) {
            return null;
        }
        return jsonObject.optString(key);
    }

    @Override
    public String getAppKey(String platform) {
        return getPlatformValue(platform, "app_key");
    }

    @Override
    public JSONObject Serialization() {
        return null;
    }
}
