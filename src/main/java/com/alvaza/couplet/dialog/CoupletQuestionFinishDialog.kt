/*
 * Shows the result at the end of a challenge. setScore writes the score into a formatted string
 * resource, and the cancel and continue buttons each call the matching FinishClickListener method
 * and then dismiss. The listener is set beforehand through a chained setter. With no listener set,
 * both buttons do nothing and the dialog stays open.
 */
package com.alvaza.couplet.dialog

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.alvaza.couplet.R
import com.alvaza.couplet.databinding.DialogCoupletFinishChallengeBinding

class CoupletQuestionFinishDialog(val mActivity: AppCompatActivity) :
    BaseDialog<DialogCoupletFinishChallengeBinding>(mActivity) {

    /**
     * This is the single receiver for both buttons, and it stays null until setOnNextClickListener
     * is called.
     */
    private var onOnCancleClickListener:FinishClickListener? =null


    override fun initViewBinding(inflater: LayoutInflater): DialogCoupletFinishChallengeBinding {
        return DialogCoupletFinishChallengeBinding.inflate(inflater)
    }

    /**
     * Returns the dialog itself so the call can be chained before showing it.
     */
    fun setOnNextClickListener(listener: FinishClickListener): CoupletQuestionFinishDialog {
        onOnCancleClickListener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.cancel.setOnClickListener {
            onOnCancleClickListener?.let {
                it.onCancelClick()
                dismiss()
            }
        }
        viewBinding.continuePlay.setOnClickListener{
            onOnCancleClickListener?.let {
                it.onContinueClick()
                dismiss()
            }
        }
    }

    fun setScore(score:Int){
        // The score is the only format argument given to the
        // answer_challenge_answer_correct_number string resource.
        viewBinding.answerResult.text = (String.format(mActivity.getString(R.string.answer_challenge_answer_correct_number),score))
    }

    interface FinishClickListener {
        fun onCancelClick()
        fun onContinueClick()
    }
}
