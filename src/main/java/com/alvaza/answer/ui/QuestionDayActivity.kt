package com.alvaza.answer.ui

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cm.logic.utils.ToastUtil
import com.alvaza.answer.R
import com.alvaza.answer.bean.DayAnswerListBean
import com.alvaza.answer.bean.RequestionDayBean
import com.alvaza.answer.core.AnswerFactory
import com.alvaza.answer.core.challenge.ChallengePresenterContract
import com.alvaza.answer.core.challenge.ChallengeView
import com.alvaza.answer.databinding.ActivityQuestionDayBinding
import com.alvaza.answer.databinding.ItemQuestionContenBinding
import com.ixvora.bean.AnswerBean
import com.ixvora.bean.AnswerResultBean
import com.model.base.base.BaseActivity
import com.model.base.utils.ActivityUtils
import com.model.base.utils.FontSizeUtils

/**
 * The day's quiz: one question at a time, a tap marks the choice right or wrong and moves on a
 * second later; after the last one the answers are submitted and the result shown.
 */
class QuestionDayActivity : BaseActivity<ActivityQuestionDayBinding>() {

    private val challengeMgr: ChallengePresenterContract =
        AnswerFactory.getAnswerFactory().createInstance(ChallengePresenterContract::class.java)

    private val handler = Handler(Looper.getMainLooper())
    private var questions: List<RequestionDayBean> = emptyList()
    private val answers = mutableListOf<AnswerBean>()
    private var index = 0
    private var correctCount = 0
    private var answered = false

    private val adapter = RequestionAdapter { _, binding, position -> choose(binding, position) }

    override fun initViewBinding(inflater: LayoutInflater): ActivityQuestionDayBinding =
        ActivityQuestionDayBinding.inflate(inflater)

    override fun init() {
        ActivityUtils.initWindow(this)
        questions = intent.getParcelableExtra<DayAnswerListBean>("data")?.list.orEmpty()
        if (questions.isEmpty()) {
            ToastUtil.showToast(R.string.load_request_fail)
            finish()
            return
        }
        viewBinding.rvQuestion.layoutManager = LinearLayoutManager(this)
        viewBinding.rvQuestion.adapter = adapter
        challengeMgr.observe(this, object : ChallengeView {
            override fun showAnswerResult(answerResult: AnswerResultBean) {
                showResult()
            }

            override fun showErrorCode(message: String?, code: Int) {
                ToastUtil.showToast(if (message.isNullOrEmpty()) getString(R.string.load_request_fail) else message)
                showResult()
            }
        })
        showQuestion()
    }

    private fun showQuestion() {
        answered = false
        val question = questions[index]
        viewBinding.tvQuestionIndex.text = getString(R.string.answer_question_index, index + 1, questions.size)
        viewBinding.tvQuestionTitle.text = question.question
        adapter.refreshData(question.answer_list.orEmpty().map { it.answer_name ?: "" })
    }

    private fun choose(binding: ItemQuestionContenBinding, position: Int) {
        // One choice per question: later taps wait for the next question.
        if (answered) return
        answered = true
        val choice = questions[index].answer_list!![position]
        choice.isAnswer = true
        answers.add(choice)
        val right = choice.is_correct == 1
        if (right) correctCount++
        binding.itemRoot.setBackgroundResource(if (right) R.drawable.bg_question_content_right else R.drawable.bg_question_content_wrong)
        binding.ivHint.setImageResource(if (right) R.drawable.ic_question_right else R.drawable.ic_question_wrong)
        binding.ivHint.visibility = View.VISIBLE
        handler.postDelayed({ next() }, 1000)
    }

    private fun next() {
        index++
        if (index < questions.size) showQuestion() else challengeMgr.submitAnswers(answers, 0)
    }

    private fun showResult() {
        viewBinding.rvQuestion.visibility = View.GONE
        viewBinding.tvResult.visibility = View.VISIBLE
        viewBinding.tvResult.text = getString(R.string.answer_day_result, correctCount, questions.size)
    }

    override fun fontSizeChange() {
        super.fontSizeChange()
        FontSizeUtils.setTextSizeRes(viewBinding.tvQuestionTitle, R.dimen.toolbar_title_18)
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
