/*
 * Feedback submission contract whose results reach registered SettingChangeListener instances.
 */
package com.cm.videomoney.core.setting

import cm.lib.core.api.Disposable
import cm.lib.core.api.ListenerRegistry

interface FeedbackView : Disposable, ListenerRegistry<SettingChangeListener> {
    fun submitFeedback(text: String, contact: String)
}
