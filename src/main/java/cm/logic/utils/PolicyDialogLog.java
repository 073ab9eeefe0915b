/*
 * Logs the show and click events of the policy dialog under "policy_dialog" through LogUtils. A
 * click carries its result in a JSON object.
 */
package cm.logic.utils;

import cm.lib.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PolicyDialogLog {

    public static void logShow() {
        LogUtils.log("policy_dialog", "show", null);
    }

    public static void logClick(String result) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("result", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.log("policy_dialog", "click", jsonObject);
    }
}
