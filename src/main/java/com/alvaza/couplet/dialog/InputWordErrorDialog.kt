/*
 * Shows a wrong-answer or timeout notice for a fill-in-the-blank couplet question.
 * changeEditTextContent writes both couplet lines with the blank filled by the answer and
 * highlighted, setTipTextContent picks the heading, and the cancel text closes the dialog. A
 * registered CancelClickListener is told about the close.
 */
package com.alvaza.couplet.dialog

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.alvaza.couplet.bean.CoupletInputWordQuestion
import com.alvaza.couplet.databinding.DialogInputWordErrorBinding
import com.alvaza.couplet.utils.highlightCharAt

class InputWordErrorDialog(activity: AppCompatActivity) :
    BaseDialog<DialogInputWordErrorBinding>(activity) {

    private var onCancelClickListener: CancelClickListener? = null

    override fun initViewBinding(inflater: LayoutInflater): DialogInputWordErrorBinding {
        return DialogInputWordErrorBinding.inflate(inflater)
    }

    fun setOnCancelClickListener(listener: CancelClickListener): InputWordErrorDialog {
        onCancelClickListener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.cancelText.setOnClickListener {
            onCancelClickListener?.let {
                // The dialog is dismissed first, so the listener runs with the dialog already
                // closed.
                dismiss()
                it.onCancelClick()
            } ?: let {
                // Without a listener, closing the dialog also closes the hosting activity
                dismiss()
                activity.finish()
            }
        }
    }

    fun changeEditTextContent(bean: CoupletInputWordQuestion) {
        // This is a var because the filled-in first line is reused by the second branch when the
        // blank is in the second line.
        var upCouplet = bean.up_couplet
        val downCouplet = bean.down_couplet
        // If either line is empty, both text views keep their current text.
        if (upCouplet.isEmpty() || downCouplet.isEmpty()) return
        if (upCouplet.contains("( )")) {
            // The index is taken before the replacement, so it marks where the answer's first
            // character lands. For example, "AB( )D" with answer "C" gives index 2 and the text
            // "ABCD", and 2 is passed to highlightCharAt.
            val i1 = upCouplet.indexOf(string = "( )")
            upCouplet = upCouplet.replace("( )", bean.answer)
            val string = upCouplet.highlightCharAt(i1)
            viewBinding.coupletTipText.text = string
            viewBinding.coupletTip2Text.text = downCouplet
        }
        if (downCouplet.contains("( )")) {
            // This works the same way for the second line, while the first line is shown as it
            // stands.
            val i1 = downCouplet.indexOf(string = "( )")
            val string = downCouplet.replace("( )", bean.answer).highlightCharAt(i1)
            viewBinding.coupletTipText.text = upCouplet
            viewBinding.coupletTip2Text.text = string
        }
    }

    fun setTipTextContent(isChoiceError: Boolean = true) {
        // True, the default, shows the first fixed message, and false shows the second.
        if (isChoiceError) {viewBinding.errorTip.setText("回答错误")} else {
            viewBinding.errorTip.setText("已超时")

        }
    }

    interface CancelClickListener {
        fun onCancelClick()
    }
}
