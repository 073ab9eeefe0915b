/*
 * Shows a dialog with a title, two content lines and an action button, all filled from constructor
 * arguments when init runs on the inflated binding. init first invokes onCreateListener, then sets
 * the texts and the two click handlers. The close icon records a close event and dismisses. The
 * action button dismisses and then passes the dialog to onActionClick. showContinueDialog builds
 * the second content line from a formatted resource and a percentage, colors part of it red, and
 * shows the dialog.
 */
package com.ixvora.dialog.redpack

import android.graphics.Color
import android.text.SpannableString
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity

import cm.lib.utils.ResourceUtils

import com.ixvora.R
import com.ixvora.report.AdTracker
import com.ixvora.databinding.DialogRedEnvelopeBig2Binding
import com.ixvora.dialog.BaseDialog
import com.model.base.utils.SpanUtils2

import java.util.Random

class RedEnvelopeBig2Dialog(
    val activity: AppCompatActivity,
    val title: CharSequence,
    val content1: CharSequence,
    val content2: CharSequence,
    val buttonText: CharSequence,
    val onActionClick: (RedEnvelopeBig2Dialog) -> Unit = {}
) : BaseDialog<DialogRedEnvelopeBig2Binding>(activity) {

    override fun getViewBinding(inflater: LayoutInflater): DialogRedEnvelopeBig2Binding {
        return DialogRedEnvelopeBig2Binding.inflate(inflater)
    }

    // onCreateListener is invoked before any text is set, so a caller's hook sees the views still
    // unfilled.
    override fun init() {
        onCreateListener(this)
        viewBinding.run {
            tvTitle.text = title
            tvContent1.text = content1
            tvContent2.text = content2
            tvAction.text = buttonText
            ivClose.setOnClickListener {
                AdTracker.instance.trackDialogClose()
                dismiss()
            }
            // Unlike the close icon, this path records no close event; the callback runs only
            // after dismiss and receives the dialog itself.
            tvAction.setOnClickListener {
                dismiss()
                onActionClick(this@RedEnvelopeBig2Dialog)
            }
        }
    }

    var onCreateListener: (RedEnvelopeBig2Dialog) -> Unit = {}
    
    companion object {
        /**
         * The default rate is nextInt(13), which gives 0 to 12, plus 85, so it ranges from 85% to
         * 97%; for example, 5 gives "90%".
         */
        fun showContinueDialog(
            activity: AppCompatActivity, rate: String = "${Random().nextInt(13) + 85}%",
            onActionClick: (RedEnvelopeBig2Dialog) -> Unit
        ) {
            val content1 = SpannableString(
                activity.getString(
                    R.string.dialog_content_next_rate,
                    rate
                )
            )
            // The colored target is the fixed prefix joined with the same rate value that was
            // passed into the resource format.
            SpanUtils2.setForegroundColor(content1, "提现概率$rate", Color.RED)
            // The formatted, partly red string becomes content2, while content1 is a plain
            // resource string.
            val dialog = RedEnvelopeBig2Dialog(
                activity,
                title = ResourceUtils.getString(R.string.dialog_title_continue),
                content1 = ResourceUtils.getString(R.string.dialog_content_watch_ad),
                content2 = content1,
                buttonText = ResourceUtils.getString(R.string.continue_dati),
                onActionClick = onActionClick
            )
            dialog.show()
        }
    }
}
