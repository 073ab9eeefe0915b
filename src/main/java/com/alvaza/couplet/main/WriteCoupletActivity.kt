/*
 * Lets the user type the two lines and the horizontal line of a couplet, then opens
 * CoupletShowActivity with them. Init caps each field's input, wires the generate button, and
 * applies fixed text sizes. Tapping generate trims all three fields and passes them to
 * interceptControl. Only when every check passes is a CoupletContent built and the show screen
 * launched. Otherwise a modal InputErrorDialog shows the message of the first failed check.
 */
package com.alvaza.couplet.main

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import cm.lib.utils.click
import com.alvaza.couplet.R
import com.alvaza.couplet.databinding.ActivityWriteCoupletBinding
import com.alvaza.couplet.dialog.InputErrorDialog
import com.alvaza.couplet.utils.applyInputFilters
import com.model.base.base.BaseActivity
import com.model.base.utils.ActivityUtils
import com.model.base.utils.setTextSizeRes

class WriteCoupletActivity : BaseActivity<ActivityWriteCoupletBinding>() {
    override fun initViewBinding(inflater: LayoutInflater): ActivityWriteCoupletBinding {
        return ActivityWriteCoupletBinding.inflate(inflater)
    }

    /**
     * Left empty, so this screen does not react to font-size changes. setTextFontSize applies its
     * sizes once in init.
     */
    override fun fontSizeChange() {

    }

    override fun init() {
        ActivityUtils.initActivity(this)

        initView()
        initListener()
        setTextFontSize()
    }

    private fun initView() {
        viewBinding.run {
            coupletFirstLineEdit.applyInputFilters(10)
            coupletSecondLineEdit.applyInputFilters(10)
            coupletHorizontalLineEdit.applyInputFilters(4)
        }
    }

    private fun initListener() {
        viewBinding.run {
            coupletGenerateText.click {
                // Trimming means a field holding only spaces counts as empty in interceptControl.
                val horString = coupletHorizontalLineEdit.text.toString().trim()
                val firstString = coupletFirstLineEdit.text.toString().trim()
                val secondString = coupletSecondLineEdit.text.toString().trim()
                // A false result means an error dialog has already been shown, so nothing else
                // happens here.
                if (interceptControl(horString, firstString, secondString)) {
                    CoupletShowActivity.launchShow(
                        this@WriteCoupletActivity, CoupletContent(horString, firstString, secondString)
                    )
                }
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, so at most one dialog appears per tap.
     * For example, lines of 5 and 4 characters fail the length check. Lines of 5 each with a
     * 6-character horizontal line fail the third check.
     */
    private fun interceptControl(
        horString: String, firstString: String, secondString: String
    ): Boolean {
        // Equivalent to either line being empty. The horizontal line is allowed to be empty.
        if (!firstString.isNotEmpty() || !secondString.isNotEmpty()) {
            val mString = resources.getString(R.string.couplet_dialog_input_couplet_empty)
            showErrorDialog(mString)
            return false
        }
        if (firstString.length != secondString.length) {
            val mString = resources.getString(R.string.couplet_dialog_input_couplet_length_error)
            showErrorDialog(mString)
            return false
        }
        // The horizontal line may be as long as the lines but not longer. For example, 7-character
        // lines allow up to 7.
        if (horString.length > firstString.length) {
            val mString = resources.getString(R.string.couplet_dialog_input_couplet_hor_length)
            showErrorDialog(mString)
            return false
        }
        return true
    }

    private fun showErrorDialog(content: String) {
        // A new dialog is created for each failure. It cannot be closed by an outside touch, only
        // through its cancel callback.
        val mDialog = InputErrorDialog(this@WriteCoupletActivity)
        mDialog.setCanceledOnTouchOutside(false)
        mDialog.setOnCancelClickListener(CancelClickListener(mDialog))
        mDialog.show()
        mDialog.setDialogTitle(content)
    }

    /**
     * Declared as a nested, not inner, class, so it holds only the dialog and no reference to the
     * activity.
     */
    private class CancelClickListener(private val dialog: InputErrorDialog) :
        InputErrorDialog.InputErrorListener {
        override fun onCancel() {
            dialog.dismiss()
        }
    }

    private fun setTextFontSize() {
        viewBinding.run {
            writeUpCoupletTextTitle.setTextSizeRes(R.dimen.common_text_size_20)
            writeDownCoupletTextTitle.setTextSizeRes(R.dimen.common_text_size_20)
            writeHorCoupletTextTitle.setTextSizeRes(R.dimen.common_text_size_20)

            coupletFirstLineEdit.setTextSizeRes(R.dimen.common_text_size_15)
            coupletSecondLineEdit.setTextSizeRes(R.dimen.common_text_size_15)
            coupletHorizontalLineEdit.setTextSizeRes(R.dimen.common_text_size_15)
        }
    }

    companion object {
        /**
         * Starts this screen with no extras.
         */
        fun launch(activity: Activity) {
            Intent(activity, WriteCoupletActivity::class.java).also {
                activity.startActivity(it)
            }
        }
    }
}
