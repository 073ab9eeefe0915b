/*
 * Renders one quiz answer option as a row. The constructor inflates the row layout, looks up its
 * child views and attaches it. showAnswer resets the row to its default look each time it is
 * called. It then shows the red-packet image only when an error is being shown and this option is
 * the correct one. When the bean marks the option as chosen, it hands off to setAnswerStyle, which
 * picks the correct or incorrect background and status icon from is_correct.
 */
package com.cm.videomoney.main.callshow.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.cm.videomoney.R
import com.cm.videomoney.utils.ViewVisibilityUtils
import com.ixvora.bean.AnswerBean
import com.ixvora.core.FactoryRegistry
import com.ixvora.core.video.VideoPresenter

class AnswerChoiceLayout : LinearLayout {

    var view: View? = null

    var moneyMgr: VideoPresenter = FactoryRegistry.getInstance().createInstance(
        VideoPresenter::class.java
    )


    /**
     * Must run after view is inflated; until then every child reference stays null and later safe
     * calls do nothing.
     */
    private fun findViews() {
        titleText = view?.findViewById(R.id.answer_1_text)
        imageRedpack = view?.findViewById(R.id.question_redpack_image)
        imageStatus = view?.findViewById(R.id.question_answer_flag_image)
        layout = view?.findViewById(R.id.layout)
    }


    var layout: RelativeLayout? = null
    var titleText: TextView? = null
    var imageRedpack: ImageView? = null
    var imageStatus: ImageView? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflated with a null parent, so the XML root's layout params are dropped and addView
        // below supplies them.
        view = LayoutInflater.from(context).inflate(R.layout.money_answer_choice_layout, null)
        findViews()
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        addView(view, -1, -2)
    }

    fun showAnswer(bean: AnswerBean?, isError: Boolean) {
        // Every part is reset first so calling showAnswer again on the same row does not keep the
        // previous icon or background.
        imageRedpack?.let { ViewVisibilityUtils.hide(it) }
        titleText?.text = bean?.answer_name ?: ""
        layout?.setBackgroundResource(R.drawable.money_but_moren)
        imageStatus?.let { ViewVisibilityUtils.hide(it) }
        // Example: isError true with is_correct 1 shows the red packet; any other combination,
        // including a null bean, hides it.
        if (isError && bean?.is_correct == 1) {
            imageRedpack?.let { ViewVisibilityUtils.show(it) }
        } else {
            imageRedpack?.let { ViewVisibilityUtils.hide(it) }
        }
        // A null bean compares as not true, so the chosen-answer style is skipped.
        if (bean?.isAnswer == true) {
            setAnswerStyle(bean)
        }
    }

    fun setAnswerStyle(answerBean: AnswerBean?) {
        imageStatus?.let { ViewVisibilityUtils.show(it) }
        // Any value other than 1, including a null bean, takes the incorrect styling.
        if (answerBean?.is_correct == 1) {
            layout?.setBackgroundResource(R.drawable.money_but_dadui)
            imageStatus?.setImageResource(R.drawable.money_but_daduiduigou)
        } else {
            layout?.setBackgroundResource(R.drawable.money_but_dacuo)
            imageStatus?.setImageResource(R.drawable.money_but_dacuobacha)
        }

    }

}
