/*
 * Runs a timed fill-in-the-blank couplet quiz: each question shows an upper and a lower line, one
 * of them holding a "( )" blank, plus a five-column grid of candidate characters. Tapping a
 * candidate fills the blank, stops the countdown, compares the choice with the question's answer
 * and shows a correct or error dialog. Closing that dialog calls nextQuestion. It either shows the
 * score dialog or, 100 ms later, has refreshUI draw the next question and restart the timer. The
 * disableAllClick flag, read in dispatchTouchEvent, blocks touches between questions and is
 * cleared only in refreshUI or in the delayed finish.
 */
package com.alvaza.couplet.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cm.logic.utils.DensityUtil
import com.alvaza.couplet.R
import com.alvaza.couplet.bean.CoupletInputWordQuestionList
import com.alvaza.couplet.core.CoupletFactory
import com.alvaza.couplet.core.couplet.inputword.InputWordPresenter
import com.alvaza.couplet.core.couplet.inputword.InputWordView
import com.alvaza.couplet.databinding.ActivityCoupletInputWordQuestionBinding
import com.alvaza.couplet.dialog.CancelChallengeDialog
import com.alvaza.couplet.dialog.CoupletQuestionFinishDialog
import com.alvaza.couplet.dialog.InputWordCorrectDialog
import com.alvaza.couplet.dialog.InputWordErrorDialog
import com.alvaza.couplet.dialog.LoadingDialog
import com.alvaza.couplet.utils.GridSpaceItemDecoration
import com.alvaza.couplet.utils.LifecycleHandler
import com.alvaza.couplet.utils.highlightCharAt
import com.alvaza.couplet.view.CountDownView
import com.model.base.base.BaseActivity
import com.model.base.utils.ActivityUtils

class CoupletInputWordQuestionActivity : BaseActivity<ActivityCoupletInputWordQuestionBinding>() {

    // 开启禁用所有点击事件
    private var disableAllClick = false
    /**
     * Holds the GridLayoutManager set in initData; it is typed as its LinearLayoutManager parent.
     */
    private lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Question list read from the "data" intent extra in initData. Every index lookup below goes
     * through currentQuestionIndex into its list.
     */
    private lateinit var mResources: CoupletInputWordQuestionList
    private val coreMgr: InputWordPresenter =
        CoupletFactory.sInstance.createInstance(
            InputWordPresenter::class.java
        )
    /**
     * Created lazily, so no dialog object exists until showEmpty first touches it.
     */
    private val loadingDialog by lazy {
        LoadingDialog(this).apply {
            //设置不能取消
            setCanceledOnTouchOutside(false)
        }
    }

    override fun initViewBinding(inflater: LayoutInflater): ActivityCoupletInputWordQuestionBinding =
        ActivityCoupletInputWordQuestionBinding.inflate(inflater)

    /**
     * Listeners are wired before the intent data is read, so the countdown and presenter callbacks
     * are registered first.
     */
    override fun init() {
        ActivityUtils.setFullScreen(this)
        initListener()
        initData()
    }

    private fun initListener() {
        viewBinding.close.setOnClickListener {
            exitGameDialog()
        }
        // Passes the activity's lifecycle to the countdown view.
        viewBinding.answeringCountDown.addLifecycleListener(this)
        viewBinding.answeringCountDown.setOnTimerChangeListener(object :
            CountDownView.OnTimerChangeListener {
            override fun onCountChanged(count: Int) {
            }

            // Time ran out without a tap; the finish-or-skip choice is made in
            // delayedFinishGameDialog.
            override fun onCountdownFinished() {
                delayedFinishGameDialog(1000L)
            }
        })
        viewBinding.answeringCountDown.startCountDown()
        coreMgr.addListener(this, object : InputWordView {
            override fun showQuestions(mData: CoupletInputWordQuestionList) {
                // Appends fetched questions to the end of the current list, so indexes already
                // used stay valid.
                mResources.list.addAll(mResources.list.size,mData.list)
            }

            // No questions to show: the activity closes itself.
            override fun showEmpty() {
                loadingDialog.dismiss()
                finish()
            }
        })
    }

    // 当前题目索引
    var currentQuestionIndex: Int = 0

    // 答对几道题
    var mCorrectAnswer = 0

    /**
     * The non-null assertion throws if the activity is started without a "data" extra.
     */
    private fun initData() {
        mResources = intent.getParcelableExtra("data")!!
        mLayoutManager = GridLayoutManager(this, 5)
        viewBinding.rvCoupletRecycler.layoutManager = mLayoutManager
        viewBinding.rvCoupletRecycler.addItemDecoration(
            GridSpaceItemDecoration(
                5,
                DensityUtil.dp2px(this, 13f),
                DensityUtil.dp2px(this, 8f)
            )
        )
        // The adapter callback gets the tapped grid position, which doubles as the index into the
        // current question's candidate list.
        viewBinding.rvCoupletRecycler.adapter =
            CoupletInputQuestionAdapter { _, _, position ->
                changeEditTextContent(
                    mResources.list[currentQuestionIndex].candidate[position]
                )

                // The timer stops before any dialog opens, so a timeout cannot also fire for an
                // answered question.
                viewBinding.answeringCountDown.stopCountDown()
                // 判断是否答对了并进行相关操作
                val answeringCorrect = isAnswerCorrect(position)

                // Only a correct answer raises mCorrectAnswer, which becomes the score shown at
                // the end.
                if (answeringCorrect) {
                    showInputWordCorrectDialog {
                        mCorrectAnswer++
                        nextQuestion()
                    }
                } else {
                    // 回答错误，显示错误对话框，并传递回调用于继续游戏
                    showInputWordErrorDialog {
                        nextQuestion()
                    }
                }
            }
        // 游戏流程控制，初始化第一题
        refreshUI()
    }

    /**
     * Blocks touches first. Past the last question, the score dialog waits delayMillis; otherwise
     * the timeout counts as a wrong answer.
     */
    private fun delayedFinishGameDialog(delayMillis: Long) {
        disableAllClick = true
        if (currentQuestionIndex >= mResources.list.size) {
            LifecycleHandler(this).postDelayed({
                disableAllClick = false
                finishGameDialog()
            }, delayMillis)
        } else {
            // false makes the error dialog show its time-out tip rather than its wrong-choice tip.
            showInputWordErrorDialog(false) {
                nextQuestion()
            }
        }

    }

    /**
     * Both dialog buttons close the quiz, and the dialog cannot be dismissed any other way.
     */
    private fun finishGameDialog() {
        viewBinding.answeringCountDown.stopCountDown()
        val dialog = CoupletQuestionFinishDialog(this)
        dialog.setOnNextClickListener(object : CoupletQuestionFinishDialog.FinishClickListener {
            override fun onCancelClick() {
                finish()
            }

            // Continue closes this quiz and opens EnterPageCoupletInputActivity in its place.
            override fun onContinueClick() {
                finish()
                startActivity(Intent(dialog.context, EnterPageCoupletInputActivity::class.java))
            }
        })
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        // The score is set after show().
        dialog.setScore(mCorrectAnswer)
    }

    /**
     * The only place besides the delayed finish that turns touches back on. It does nothing once
     * the index is past the list.
     */
    private fun refreshUI() {
        disableAllClick = false
        if (currentQuestionIndex < mResources.list.size) {
            // 显示当前问题和答案
            viewBinding.tvQuestionTitle.text = mResources.list[currentQuestionIndex].up_couplet
            viewBinding.tvAnswer.text = mResources.list[currentQuestionIndex].down_couplet

            // 更新UI以显示当前问题和答案的逻辑
            val currentAnswer = mResources.list[currentQuestionIndex]
            viewBinding.tvQuestionIndex.text = "第${currentQuestionIndex + 1}题"
            // Restarts the countdown for each new question; the candidate grid is swapped to
            // match.
            viewBinding.answeringCountDown.startCountDown()
            (viewBinding.rvCoupletRecycler.adapter as CoupletInputQuestionAdapter).refreshData(
                currentAnswer.candidate
            )
        }
    }

    // 下一题
    internal fun nextQuestion() {
        // 切换到下一题
        currentQuestionIndex++
        // 停止当前题目计时
        viewBinding.answeringCountDown.stopCountDown()

        // Touches stay blocked during the 100 ms gap until refreshUI runs, so a quick tap cannot
        // answer the old grid.
        disableAllClick = true
        if (currentQuestionIndex >= mResources.list.size) {
            finishGameDialog()
        } else {
            LifecycleHandler(this).postDelayed({
                // 如果还有题目，更新UI
                refreshUI()
            }, 100)

        }
    }

    /**
     * Exact string match, e.g. answer "风" with candidate "风" at selectIndex gives true.
     */
    private fun isAnswerCorrect(selectIndex: Int): Boolean {
        // 获取当前问题及其答案
        val currentAnswer = mResources.list[currentQuestionIndex]
        // 判断用户选择的答案是否正确
        return currentAnswer.answer == currentAnswer.candidate[selectIndex]
    }

    /**
     * Returning true consumes the event, so while the flag is set nothing in this window reacts to
     * touches.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (disableAllClick) {
            // 获取到触摸事件时，如果开启则禁用所有点击事件
            return disableAllClick
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Back goes through the same confirm-exit dialog as the close button instead of leaving at
     * once.
     */
    override fun onBackPressed() {
        exitGameDialog()
    }

    /**
     * action runs only when the dialog reports onCancel; the dialog cannot be dismissed by back
     * press or an outside tap.
     */
    private fun showInputWordCorrectDialog(action: () -> Unit) {
        val dialog = InputWordCorrectDialog(this)
        dialog.setOnCancelClickListener(object : InputWordCorrectDialog.InputWordCorrectListener {
            override fun onCancel() {
                action.invoke()
            }
        })
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    // 显示输入词语错误对话框并传入动作逻辑
    private fun showInputWordErrorDialog(
        isChoiceError: Boolean = true,
        action: () -> Unit
    ) {
        val dialog = InputWordErrorDialog(this)
        dialog.setOnCancelClickListener(object : InputWordErrorDialog.CancelClickListener {
            override fun onCancelClick() {
                action.invoke()
            }
        })
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        // Hands the current question to the dialog, so currentQuestionIndex must not be advanced
        // before this runs.
        dialog.changeEditTextContent(mResources.list[currentQuestionIndex])
        dialog.setTipTextContent(isChoiceError)
    }

    /**
     * Pauses rather than stops the timer, so choosing to keep playing resumes the remaining time.
     */
    private fun exitGameDialog() {
        viewBinding.answeringCountDown.pauseCountDown()
        val dialog = CancelChallengeDialog(this)
        dialog.setOnCancelClickListener(object : CancelChallengeDialog.CancelChallengeListener {
            override fun onCancel() {
                viewBinding.answeringCountDown.stopCountDown()
                finish()
            }

            override fun onContinuePlay() {
                viewBinding.answeringCountDown.resumeCountDown()
            }
        })
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        dialog.setDialogTitle(resources.getString(R.string.couplet_input_word_title))
    }

    /**
     * Fills the blank in whichever line holds "( )". Example: "春风( )柳" with choice "拂" gives index
     * 2 and "春风拂柳", with the character at 2 highlighted.
     */
    private fun changeEditTextContent(choiceString: String) {
        val content = viewBinding.tvQuestionTitle.text.toString()
        val answer = viewBinding.tvAnswer.text.toString()
        // If either line is empty, neither line is changed.
        if (content.isNotEmpty() && answer.isNotEmpty()) {
            if (content.contains("( )")) {
                val index = content.indexOf("( )")
                // replace swaps every "( )", while index points only at the first one, which is
                // the one highlighted.
                val finalString = content.replace("( )", choiceString)
                viewBinding.tvQuestionTitle.text = finalString.highlightCharAt(index)
            }
            if (answer.contains("( )")) {
                val index = answer.indexOf("( )")
                val finalString = answer.replace("( )", choiceString)
                viewBinding.tvAnswer.text = finalString.highlightCharAt(index)
            }
        }
    }
}
