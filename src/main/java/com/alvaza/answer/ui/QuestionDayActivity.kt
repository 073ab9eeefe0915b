/*
 * Reads the questions from the intent's "data" extra and steps through them by index, counting
 * right choices in correctCount. showQuestion fills the list for the current index, and choose
 * judges one tap and posts next a second later. next then shows the following question, or the
 * result once index reaches the end. The answered flag, shared by these methods, keeps each
 * question to one judged tap.
 */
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
import com.alvaza.answer.databinding.ActivityQuestionDayBinding
import com.alvaza.answer.databinding.ItemQuestionContenBinding
import com.model.base.base.BaseActivity
import com.model.base.utils.ActivityUtils
import com.model.base.utils.FontSizeUtils

/**
 * The day's quiz: one question at a time, a tap marks the choice right or wrong and moves on a
 * second later; after the last one the result shows. The day's questions carry their answers, so
 * the choices are judged here.
 */
class QuestionDayActivity : BaseActivity<ActivityQuestionDayBinding>() {

    private val handler = Handler(Looper.getMainLooper())
    private var questions: List<RequestionDayBean> = emptyList()
    private var index = 0
    private var correctCount = 0
    private var answered = false

    /**
     * The adapter passes the tapped row's binding and position, so choose can colour that row
     * directly.
     */
    private val adapter = RequestionAdapter { _, binding, position -> choose(binding, position) }

    override fun initViewBinding(inflater: LayoutInflater): ActivityQuestionDayBinding =
        ActivityQuestionDayBinding.inflate(inflater)

    override fun init() {
        ActivityUtils.initWindow(this)
        questions = intent.getParcelableExtra<DayAnswerListBean>("data")?.list.orEmpty()
        // With no extra or an empty list there is nothing to ask, so the screen closes before
        // showQuestion could index an empty list.
        if (questions.isEmpty()) {
            ToastUtil.showToast(R.string.load_request_fail)
            finish()
            return
        }
        viewBinding.rvQuestion.layoutManager = LinearLayoutManager(this)
        viewBinding.rvQuestion.adapter = adapter
        showQuestion()
    }

    private fun showQuestion() {
        answered = false
        val question = questions[index]
        // Shown one-based: the first of five questions reads as 1 and 5.
        viewBinding.tvQuestionIndex.text = getString(R.string.answer_question_index, index + 1, questions.size)
        viewBinding.tvQuestionTitle.text = question.question
        adapter.refreshData(question.options.orEmpty())
    }

    private fun choose(binding: ItemQuestionContenBinding, position: Int) {
        // One choice per question: later taps wait for the next question.
        if (answered) return
        answered = true
        val question = questions[index]
        // Judged by comparing the chosen option's text with the answer text, so an answer that
        // matches no option is never counted right.
        val right = question.options.orEmpty()[position] == question.answer
        if (right) correctCount++
        binding.itemRoot.setBackgroundResource(if (right) R.drawable.bg_question_content_right else R.drawable.bg_question_content_wrong)
        binding.ivHint.setImageResource(if (right) R.drawable.ic_question_right else R.drawable.ic_question_wrong)
        binding.ivHint.visibility = View.VISIBLE
        handler.postDelayed({ next() }, 1000)
    }

    private fun next() {
        // With three questions, answering the third makes index 3, which is not below 3, so the
        // result shows instead.
        index++
        if (index < questions.size) showQuestion() else showResult()
    }

    private fun showResult() {
        viewBinding.rvQuestion.visibility = View.GONE
        viewBinding.tvResult.visibility = View.VISIBLE
        viewBinding.tvResult.text = getString(R.string.answer_day_result, correctCount, questions.size)
    }

    override fun fontSizeChange() {
        super.fontSizeChange()
        FontSizeUtils.setTextSizeRes(viewBinding.tvQuestionTitle, R.dimen.toolbar_title_18)
        // Rebinds every row so the list redraws after the size change.
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        // Drops a pending next call so it cannot touch the views after the activity is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
