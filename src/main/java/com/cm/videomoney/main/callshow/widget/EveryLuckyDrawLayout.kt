/*
 * A compound view for the daily cash-out draw that inflates its layout once and keeps references
 * to the title, count text and progress bar. updateStatus redraws them from a DailyCashoutAward
 * status. Statuses 0, 1 and 3 show a progress count such as "3/5". Status 2 with time left instead
 * turns the count text into a per-second countdown that calls refreshListener once it reaches
 * zero. The single timer field is shared across calls, so starting a countdown first cancels any
 * running one.
 */
package com.cm.videomoney.main.callshow.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import cm.lib.AppHolder
import cm.lib.core.api.CountdownTimer
import cm.lib.utils.show
import com.cm.videomoney.R
import com.cm.videomoney.utils.HighlightUtils
import com.cm.videomoney.utils.UiUtils
import cm.lib.utils.hide
import com.ixvora.bean.DailyCashoutAward
import com.ixvora.utils.formatCountdown

class EveryLuckyDrawLayout @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * Inflated without a parent, then attached in init with width -1 (match parent) and wrapped
     * height.
     */
    var view: View? = LayoutInflater.from(context).inflate(R.layout.money_every_luckydraw_layout, null)
    var titleText: TextView? = null
    var percentTextView: TextView? = null
    var progressBar: ProgressBar? = null
    var mTimer = AppHolder.getInstance().createInstance(CountdownTimer::class.java)

    init {
        bindViews()
        addView(view, -1, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun bindViews() {
        titleText = view?.findViewById(R.id.title_everyday_text)
        percentTextView = view?.findViewById(R.id.everyday_count_text)
        progressBar = view?.findViewById(R.id.everyday_count_progress)
    }


    /**
     * mTotalCheck is the done count and mCompleteTotal the target; they feed the bar's progress
     * and max and the "done/total" text, with the total highlighted in white. A status outside 0
     * to 3 leaves the views unchanged.
     */
    fun updateStatus(
        mTotalCheck: Int,
        mCompleteTotal: Int,
        bean: DailyCashoutAward,
        refreshListener: () -> Unit
    ) {
        when (bean.status) {
            0 -> {
                titleText?.hide()
                progressBar?.progress = mTotalCheck
                progressBar?.max = mCompleteTotal
                percentTextView?.let {
                    HighlightUtils.setHighlightedText(
                        it,
                        "$mTotalCheck/$mCompleteTotal",
                        "$mCompleteTotal",
                        UiUtils.getColor(R.color.white)
                    )
                }
            }
            1 -> {
                titleText?.show()
                titleText?.text = ""
                progressBar?.progress = mTotalCheck
                progressBar?.max = mCompleteTotal
                percentTextView?.let {
                    HighlightUtils.setHighlightedText(
                        it,
                        "$mTotalCheck/$mCompleteTotal",
                        "$mCompleteTotal",
                        UiUtils.getColor(R.color.white)
                    )
                }
            }
            //// 2 剩余时间大于0时每秒倒计时，结束后刷新
            2 -> {
                // A missing status_result or surplus_time counts as 0, so this branch falls back
                // to the plain progress display.
                if (bean.status_result?.surplus_time ?: 0 <= 0) {
                    titleText?.hide()
                    progressBar?.progress = mTotalCheck
                    progressBar?.max = mCompleteTotal
                    percentTextView?.let {
                        HighlightUtils.setHighlightedText(
                            it,
                            "$mTotalCheck/$mCompleteTotal",
                            "$mCompleteTotal",
                            UiUtils.getColor(R.color.white)
                        )
                    }
                } else {
                    titleText?.show()
                    titleText?.text = "${bean.status_result?.money}元"
                    // The bar is reset to 0 while the countdown occupies the count text.
                    progressBar?.progress = 0
                    progressBar?.max = mCompleteTotal
                    // Cancelling first stops a timer from an earlier call from also decrementing
                    // the same bean.
                    mTimer?.cancel()
                    mTimer?.start(0, 1000) {
                        // surplus_time is in milliseconds: each tick subtracts 1000 and shows the
                        // whole seconds left. With 3000 left, successive ticks show 2, 1 and 0,
                        // and the tick after that sees 0, stops the timer and asks the caller to
                        // refresh.
                        if ((bean.status_result?.surplus_time ?: 0) <= 0) {
                            mTimer.cancel()
                            refreshListener.invoke()
                            return@start
                        }
                        // The caller's bean is mutated, so the remaining time is kept in that
                        // object between ticks.
                        bean.status_result?.let {
                            it.surplus_time = (bean.status_result?.surplus_time ?: 0) - 1000
                        }
                        percentTextView?.text =
                            formatCountdown((bean.status_result?.surplus_time ?: 0) / 1000L)

                    }
                }
            }
            //// 3 今日不能拆奖励
            3 -> {
                showTomorrowTip(mTotalCheck, mCompleteTotal)
            }
        }
    }

    /**
     * Status 3 puts the fixed tomorrow text in the title alongside the usual progress count.
     */
    private fun showTomorrowTip(mTotalCheck: Int, mCompleteTotal: Int) {
        titleText?.show()
        titleText?.text = "明日继续抽奖"
        progressBar?.progress = mTotalCheck
        progressBar?.max = mCompleteTotal
        percentTextView?.let {
            HighlightUtils.setHighlightedText(
                it,
                "$mTotalCheck/$mCompleteTotal",
                "$mCompleteTotal",
                UiUtils.getColor(R.color.white)
            )
        }
    }
}
