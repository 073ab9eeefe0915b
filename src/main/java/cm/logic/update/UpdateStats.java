/*
 * Sends one "update" log event under the given action, with the force flag, current version code
 * and new version as JSON fields.
 */
package cm.logic.update;

import cm.lib.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateStats {

    public static void report(String action, String force, String curVersionCode, String newVersion) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("force", force);
            jsonObject.put("cur_version_code", curVersionCode);
            jsonObject.put("new_version", newVersion);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.log("update", action, jsonObject);
    }
}
