/*
 * Callbacks for the input-word presenter: showEmpty when a load fails, and showQuestions with the
 * parsed questions.
 */
package com.alvaza.couplet.core.couplet.inputword

import com.alvaza.couplet.bean.CoupletInputWordQuestionList

interface InputWordView {

    fun showEmpty()

    fun showQuestions(questions:CoupletInputWordQuestionList)
}
