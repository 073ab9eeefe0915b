/*
 * Sends events for clicks on the policy, treaty, feedback and about-us items straight through
 * LogUtils.log, not through JsonStorage save. A feedback submit reuses the feedback click event
 * and is marked by a type of "submit".
 */
package com.cm.videomoney.analytics

import cm.lib.utils.JsonUtils
import cm.lib.utils.LogUtils
import com.model.base.base.JsonStorage
import org.json.JSONObject

object MeStats : JsonStorage() { //"me"
    override fun getStoreKey(): String {
        return "me"
    }

    fun reportPolicyClick() {
        LogUtils.log("policy", "click", null)
    }

    fun reportTreatyClick() {
        LogUtils.log("treaty", "click", null)
    }

    fun reportFeedbackClick() {
        LogUtils.log("feedback", "click", null)
    }

    fun reportFeedbackSubmit() {
        val json = JSONObject()
        JsonUtils.put(json, "type", "submit")
        LogUtils.log("feedback", "click", json)
    }

    fun reportAboutUsClick() {
        LogUtils.log("aboutus", "click", null)
    }

}
