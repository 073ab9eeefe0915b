/*
 * Waiting screen shown before the daily quiz, which runs a countdown and loads the daily questions
 * at the same time. It moves on to QuestionDayActivity only once both are done. Two nullable flags
 * track the tasks, with null meaning pending, and both completion callbacks call toQuestionPage,
 * which checks them. The loaded bean travels as the "data" extra. A failed load shows a toast,
 * dismisses the loading dialog and closes this screen.
 */
package com.alvaza.answer.ui

import android.content.Intent
import android.view.LayoutInflater
import cm.logic.utils.ToastUtil
import com.alvaza.answer.R
import com.alvaza.answer.bean.DayAnswerListBean
import com.alvaza.answer.core.AnswerFactory
import com.alvaza.answer.core.challenge.ChallengePresenterContract
import com.alvaza.answer.core.challenge.ChallengeView
import com.alvaza.answer.databinding.ActivityEnterPageQuestionBinding
import com.alvaza.couplet.dialog.LoadingDialog
import com.alvaza.answer.view.CountDownView
import com.model.base.base.BaseActivity
import com.model.base.utils.ActivityUtils
import com.model.base.utils.FontSizeUtils

class EnterPageQuestionActivity : BaseActivity<ActivityEnterPageQuestionBinding>() {

    /**
     * Stays null until the countdown finishes, and is only ever set to true.
     */
    private var isInitCountdownOver: Boolean? = null
    /**
     * null while loading, true on success, false on failure.
     */
    private var isLoadIdiomsSuccess: Boolean? = null
    private var mData: DayAnswerListBean? = null

    private val challengeMgr: ChallengePresenterContract =
        AnswerFactory.getAnswerFactory()
            .createInstance(ChallengePresenterContract::class.java)

    /**
     * Built on first show or dismiss; touches outside the dialog do not cancel it.
     */
    private val loadingDialog by lazy {
        LoadingDialog(this).also {
            it.setCanceledOnTouchOutside(false)
        }
    }

    override fun initViewBinding(inflater: LayoutInflater): ActivityEnterPageQuestionBinding {
        return ActivityEnterPageQuestionBinding.inflate(inflater)
    }

    /**
     * Listeners are attached before the countdown starts and before the load begins, so both
     * callbacks are in place before either task runs.
     */
    override fun init() {
        ActivityUtils.initWindow(this)

        initListener()
        changeTextSize()

        // 启动计时器
        viewBinding.startCountDown.startCountDown()

        // 获取题目
        challengeMgr.loadDailyQuestions()
    }

    private fun changeTextSize() {
        viewBinding.physicalPowerDescribe.also { FontSizeUtils.setTextSizeRes(it, R.dimen.toolbar_title_18) }
    }

    private fun initListener() {
        viewBinding.startCountDown.apply {
            addLifecycleListener(this@EnterPageQuestionActivity)
            setOnTimerChangeListener(object : CountDownView.CountDownListener {
                override fun onCountdownFinished() {
                    isInitCountdownOver = true
                    toQuestionPage()
                }
            })
        }

        challengeMgr.addListener(this, object : ChallengeView {
            override fun showDailyAnswers(mDayAnswerListBean: DayAnswerListBean) {
                isLoadIdiomsSuccess = true
                mData = mDayAnswerListBean
                toQuestionPage()
            }

            override fun showLoadFailure() {
                isLoadIdiomsSuccess = false
                ToastUtil.showToast(R.string.load_request_fail)
                hintLoading()
                finish()
            }

        })
    }

    /**
     * Countdown still running: nothing happens, and data that arrived early waits in mData.
     * Countdown over and load pending: the loading dialog shows, and the later showDailyAnswers
     * call re-enters here. Both done with success: open the quiz with mData and finish. Load
     * failed: nothing here, since showLoadFailure already finishes.
     */
    private fun toQuestionPage() {
        if (isInitCountdownOver == true) {
            if (isLoadIdiomsSuccess == null) {
                showLoading()
            } else if (isLoadIdiomsSuccess == true) {
                hintLoading()
                Intent(this, QuestionDayActivity::class.java).also {
                    it.putExtra("data", mData)
                    startActivity(it)
                }
                finish()
            }
        }
    }

    private fun hintLoading() {
        // Also reached when the dialog was never shown, e.g. when the data arrived before the
        // countdown ended.
        loadingDialog.dismiss()
    }

    private fun showLoading() {
        loadingDialog.show()
    }
}
