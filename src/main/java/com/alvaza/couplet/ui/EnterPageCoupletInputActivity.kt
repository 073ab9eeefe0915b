/*
 * Entry screen that runs a countdown while questions load, and moves to the question screen only
 * when both have finished. Two nullable flags record each event, and each event calls
 * toQuestionPage to check whether it may go on. An empty result closes the screen without waiting
 * for the countdown.
 */
package com.alvaza.couplet.ui

import android.content.Intent
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.alvaza.couplet.bean.CoupletInputWordQuestionList
import com.alvaza.couplet.core.CoupletFactory
import com.alvaza.couplet.core.couplet.inputword.InputWordPresenter
import com.alvaza.couplet.core.couplet.inputword.InputWordView
import com.alvaza.couplet.databinding.ActivityEnterPageCoupletInputBinding
import com.alvaza.couplet.dialog.LoadingDialog
import com.alvaza.couplet.view.CountDownView
import com.model.base.base.BaseActivity
import com.model.base.utils.ActivityUtils

class EnterPageCoupletInputActivity : BaseActivity<ActivityEnterPageCoupletInputBinding>() {

    private var mData: CoupletInputWordQuestionList?=null
    private val brainPowerMgr : InputWordPresenter = CoupletFactory.sInstance.createInstance(
        InputWordPresenter::class.java)
    /**
     * Null means not yet finished; the countdown only ever sets true, while the load sets true or
     * false.
     */
    private var isInitCountdownOver: Boolean? = null
    private var isLoadBrainSuccess: Boolean? = null


    /**
     * Created only on first use; touches outside it don't close it.
     */
    private val loadingDialog by lazy {
        LoadingDialog(this as AppCompatActivity).apply {
            setCanceledOnTouchOutside(false)
        }
    }

    override fun initViewBinding(inflater: LayoutInflater): ActivityEnterPageCoupletInputBinding {
        return ActivityEnterPageCoupletInputBinding.inflate(inflater)
    }

    /**
     * Listeners are registered before the countdown starts and the load begins, so a result
     * delivered straight away still reaches them.
     */
    override fun init() {
        ActivityUtils.setTransparentStatusBar(this)
        initListener()
        changeTextSize()
        viewBinding.startCountDown.startCountDown()
        brainPowerMgr.loadQuestions()
    }

    private fun initListener() {
        viewBinding.startCountDown.addLifecycleListener(this)
        viewBinding.startCountDown.setOnTimerChangeListener(object : CountDownView.OnTimerChangeListener {
            override fun onCountChanged(countLeftMillis: Int) {
                super.onCountChanged(countLeftMillis)
            }

            override fun onCountdownFinished() {
                isInitCountdownOver = true
                toQuestionPage()
            }
        })
        brainPowerMgr.addListener(this@EnterPageCoupletInputActivity, object :
            InputWordView {
            override fun showQuestions(mList: CoupletInputWordQuestionList) {
                isLoadBrainSuccess = true
                mData = mList
                toQuestionPage()
            }

            override fun showEmpty() {
                isLoadBrainSuccess = false
                hintLoading()
                finish()
            }
        })
    }

    /**
     * Does nothing until the countdown is over. If the load finished first with data, the
     * countdown's end navigates at once. If the countdown ends first, the load flag is still null
     * and a loading dialog shows; the later showQuestions call dismisses it and navigates. False
     * leaves the screen as it is, since showEmpty has already finished it.
     */
    private fun toQuestionPage() {
        if (isInitCountdownOver == true) {
            when(isLoadBrainSuccess) {
                null -> showLoading()
                true -> {
                    hintLoading()
                    val intent = Intent(this@EnterPageCoupletInputActivity, CoupletInputWordQuestionActivity::class.java)
                    intent.putExtra("data", mData)
                    startActivity(intent)
                    finish()
                }
                else -> {}
            }
        }
    }

    private fun hintLoading() {
        loadingDialog.dismiss()
    }

    private fun showLoading() {
        loadingDialog.show()
    }

    private fun changeTextSize() {
    }


}
