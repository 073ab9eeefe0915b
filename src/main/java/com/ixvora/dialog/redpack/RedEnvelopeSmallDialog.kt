/*
 * Shows a small red-envelope dialog with a title, two content lines and one action button. When
 * the second line holds the withdraw-time marker, the number after the colon is read as remaining
 * milliseconds and a per-tick countdown rewrites that line until the dialog closes itself. The
 * button reports a go-withdraw event chosen by type, then runs the caller's callback. Two
 * companion builders prepare highlighted texts and show the dialog at once.
 */
package com.ixvora.dialog.redpack

import android.graphics.Color
import android.text.SpannableString
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import cm.lib.AppHolder
import cm.lib.core.api.CountdownTimer
import cm.lib.utils.ResourceUtils
import com.ixvora.R
import com.ixvora.report.ActionReporter
import com.ixvora.report.MoneyReporter
import com.ixvora.databinding.DialogRedEnvelopeSmallBinding
import com.ixvora.dialog.BaseDialog
import com.ixvora.utils.formatCountdown
import com.model.base.utils.SpanUtils2

class RedEnvelopeSmallDialog(
    val activity: AppCompatActivity,
    val type: String,
    val title: CharSequence,
    val content1: CharSequence,
    var content2: CharSequence,
    val buttonText: CharSequence,
    val onActionClick: RedEnvelopeSmallDialog.() -> Unit = {},
) : BaseDialog<DialogRedEnvelopeSmallBinding>(activity) {

    override fun getViewBinding(inflater: LayoutInflater): DialogRedEnvelopeSmallBinding {
        return DialogRedEnvelopeSmallBinding.inflate(inflater)
    }

    // Nullable, so each use outside the tick goes through a safe call.
    var mTimer: CountdownTimer? = AppHolder.getFactory().createInstance(CountdownTimer::class.java)

    // Runs first in init, before any view is filled, so it can still change the mutable content2
    // before it is parsed.
    var onCreateListener: RedEnvelopeSmallDialog.() -> Unit = {}

    override fun init() {
        onCreateListener()
        viewBinding.apply {
            tvTitle.text = title
            tvContent1.text = content1
            if (content2.contains("可提现时间:")) {
                // 冒号后为剩余毫秒数，每秒倒计时一次
                val prefix = content2.split(":")[0]
                // Index 1 is the text after the first colon, e.g. "prefix:5000" gives 5000; text
                // that is not a number makes toLong throw.
                var time = content2.split(":")[1].toLong()
                // Zero clears the line and starts no timer.
                if (time == 0L) {
                    tvContent2.text = ""
                } else {
                    // Stopping first keeps a repeated init from leaving an earlier countdown
                    // running alongside the new one.
                    mTimer?.stop()
                    mTimer?.start(0, 1000) {
                        if (time <= 0) {
                            mTimer!!.stop()
                            dismiss()
                        } else {
                            // With time 5000 the first tick leaves 4000 and shows
                            // formatCountdown(4); once time reaches 0, the next tick stops and
                            // dismisses. Integer division means 1500 becomes 500 and shows 0.
                            time -= 1000
                            val countdown = formatCountdown(time / 1000)
                            // content2 keeps the latest countdown text, so later reads see the
                            // current value.
                            content2 = "$prefix:$countdown"
                            tvContent2.text = SpannableString(content2).apply {
                                SpanUtils2.highlight(this, countdown, Color.RED)
                            }
                        }
                    }
                }
            }else {
                tvContent2.text = content2
            }
            tvAction.text = buttonText
            ivClose.setOnClickListener { dismiss() }
            tvAction.setOnClickListener {
                // Reporting happens only when the label equals the go-withdraw string; type "1"
                // and "2" pick the reporter, and any other type reports nothing.
                if (buttonText == ResourceUtils.getString(R.string.dialog_go_withdraw)) {
                    when (type) {
                        "1" -> {
                            MoneyReporter.Companion.reportGoWithdraw()
                        }

                        "2" -> {
                            ActionReporter.Companion.reportGoWithdraw()
                        }
                    }
                }
                // Runs on every click, and does not dismiss the dialog by itself.
                onActionClick()
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Stops the countdown on every close path, including the close icon and the tick's own
        // dismiss.
        mTimer?.stop()
    }

    companion object {

        /**
         * 警告弹窗
         */
        @JvmStatic
        fun showWithdrawWarningDialog(
            activity: AppCompatActivity,
            type: String,
            money: String,
            time: String,
            onActionClick: RedEnvelopeSmallDialog.() -> Unit,
        ): RedEnvelopeSmallDialog {
            // The label is the go-withdraw string, so clicks on this dialog report by type. The
            // highlight targets the money with its leading word.
            return RedEnvelopeSmallDialog(
                activity,
                type,
                ResourceUtils.getString(R.string.dialog_title_congratulations),
                SpannableString(activity.getString(R.string.dialog_withdraw_warning, money)).apply {
                    SpanUtils2.highlight(this, "提现" + money, Color.RED)
                },
                SpannableString(activity.getString(R.string.dialog_withdraw_time, time)).apply {
                    SpanUtils2.highlight(this, time, Color.RED)
                },
                ResourceUtils.getString(R.string.dialog_go_withdraw),
                onActionClick
            ).also { it.show() }
        }

        /**
         * 弹窗
         */
        fun showContinueDialog(
            activity: AppCompatActivity,
            money: String,
            amount: Int,
            onActionClick: RedEnvelopeSmallDialog.() -> Unit,
        ) {
            // Negative amounts are clamped, e.g. -3 is shown as 0.
            val shownAmount: Int = if (amount <= 0) 0 else amount
            // The empty type and the continue label mean no report is sent, and unlike the warning
            // builder no dialog is returned.
            RedEnvelopeSmallDialog(
                activity,
                "",
                ResourceUtils.getString(R.string.dialog_title_congratulations),
                SpannableString(
                    activity.getString(
                        R.string.dialog_withdraw_content1,
                        money
                    )
                ).apply {
                    SpanUtils2.highlight(this, money, Color.RED)
                },
                SpannableString(
                    activity.getString(
                        R.string.dialog_withdraw_content2,
                        shownAmount
                    )
                ).apply {
                    SpanUtils2.highlight(this, "$shownAmount", Color.RED)
                },
                ResourceUtils.getString(R.string.continue_dati),
                onActionClick
            ).also { it.show() }
        }
    }
}
