/*
 * Feedback callbacks with empty defaults, so listeners override only what they need.
 */
package com.cm.videomoney.core.setting

interface SettingChangeListener {
    fun notifyFeedbackResult(isSuccess:Boolean) {}
    fun notifyFeedbackRetry(isWithContact:Boolean) {}
}
