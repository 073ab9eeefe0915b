/*
 * Shows progress toward a draw goal as a title, a progress bar and a "numerator/denominator"
 * label. The constructor inflates and attaches the layout. Each updateProgress call reads
 * AppConfig. When isTopicCashOut is false, the whole widget is hidden and nothing else changes.
 * Otherwise it makes itself visible and picks one of two titles. Once numerator reaches
 * denominator, it shows a fixed text in the theme red. Before that, it builds a formatted string
 * in which the remaining count and a fixed phrase are both highlighted in red.
 */
package com.cm.videomoney.main.callshow.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.cm.videomoney.R
import com.cm.videomoney.utils.HighlightUtils
import com.cm.videomoney.utils.UiUtils
import com.cm.videomoney.utils.ViewVisibilityUtils
import com.ixvora.core.FactoryRegistry
import com.ixvora.core.config.AppConfig

class AnswerLuckyDrawLayout : LinearLayout {

    var view: View? = null

    private fun findViews() {
        titleText = view?.findViewById(R.id.title_right_text)
        percentTextView = view?.findViewById(R.id.right_count_text)
        progressBar = view?.findViewById(R.id.right_count_progress)
    }

    var titleText: TextView?=null
    var percentTextView: TextView?=null
    var progressBar: ProgressBar?=null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflated with a null parent; addView below gives it match-parent width and wrap-content
        // height.
        view = LayoutInflater.from(context).inflate(R.layout.money_answer_luckydraw_layout, null)
        findViews()
        addView(view, -1, -2)
    }

    @SuppressLint("SetTextI18n")
    fun updateProgress(numerator: Int, denominator: Int) {

        // Looked up on every call, so a changed config takes effect on the next update.
        val appConfig = FactoryRegistry.getInstance().createInstance(
            AppConfig::class.java)

        if (appConfig.isTopicCashOut()){
            ViewVisibilityUtils.show(this)


            // Example: 3 of 5 builds the formatted title with remaining count "2"; 5 of 5 or 6 of
            // 5 shows the fixed red title.
            if (numerator >= denominator){
                titleText?.setTextColor(UiUtils.getColor2(R.color.theme_red))
                titleText?.text = "立即提现"
            }else{
                titleText?.setTextColor(UiUtils.getColor2(R.color.theme_text_color))
                // Always positive here because this branch needs numerator below denominator.
                val num = (denominator-numerator).toString()
                // The string resource receives the remaining count and the fixed phrase as its two
                // format arguments.
                val txt = String.format(
                    UiUtils.getString2(R.string.dadui_luckyDraw_title), num,
                    "抽奖提现"
                )
                val spannable = SpannableString(txt)
                // Each highlight looks for its text inside the formatted string, so both
                // highlights are applied to the same spannable before it is set.
                HighlightUtils.highlightSpan(spannable, num, UiUtils.getColor2(
                    R.color.theme_red))

                HighlightUtils.highlightSpan(spannable, "抽奖提现", UiUtils.getColor2(
                    R.color.theme_red))
                titleText?.text = spannable
            }
            progressBar?.progress = numerator
            progressBar?.max = denominator
            percentTextView?.let {
                // For 3 of 5 the label reads "3/5", with "5" passed as the part to colour white.
                HighlightUtils.setHighlightedText(it, "$numerator/$denominator", "$denominator", UiUtils.getColor2(R.color.white))
            }
        }else{
            ViewVisibilityUtils.hide(this)
        }
    }
}
