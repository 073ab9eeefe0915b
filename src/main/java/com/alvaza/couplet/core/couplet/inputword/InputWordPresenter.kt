/*
 * Declares question loading for the input-word screen, with listener registration and disposal.
 */
package com.alvaza.couplet.core.couplet.inputword

import cm.lib.core.api.Disposable
import cm.lib.core.api.ListenerRegistry

interface InputWordPresenter : Disposable, ListenerRegistry<InputWordView> {

    fun loadQuestions()
}
